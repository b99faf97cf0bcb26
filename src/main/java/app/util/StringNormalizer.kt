package app.util

import java.text.Normalizer

/**
 * Folds text for search: accents and other combining marks are dropped ("Đàn" -> "Dan").
 */
object StringNormalizer {
    fun normalize(text: String?): String {
        val decomposed = Normalizer.normalize(text ?: "", Normalizer.Form.NFD)
        return decomposed.replace("\\p{M}+".toRegex(), "").replace('đ', 'd').replace('Đ', 'D')
    }
}
