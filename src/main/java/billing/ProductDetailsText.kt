package billing

import app.subtitle.SubtitleParser
import com.android.billingclient.api.ProductDetails

/** The price line VIPActivity shows for a product (SubtitleParser's text). */
fun ProductDetails.getSubtitleText(): String = SubtitleParser.getSubtitleText(this)
