package com.norderel.addmusictovideo.model

/**
 * With every default, DirData() is not a directory and all names and URLs are null.
 */
class DirData(
    /** Có phải tương ứng với 1 thư mục hay không  */
    val isDir: Boolean = false,
    /** Tên của thư mục  */
    val dirName: String? = null,
    val dirUrl: String? = null,
    val fileName: String? = null,
    val fileUrl: String? = null
)
