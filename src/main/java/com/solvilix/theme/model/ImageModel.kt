package com.solvilix.theme.model

/**
 * A theme picture (drawable res id) and whether it is the chosen one.
 */
data class ImageModel(val image: Int, var isSelected: Boolean = false)
