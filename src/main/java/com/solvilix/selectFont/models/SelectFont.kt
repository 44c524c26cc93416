/*
 * Pairs a font resource id with a mutable selection flag.
 */
package com.solvilix.selectFont.models

data class SelectFont(val fontId: Int, var isSelected: Boolean = false)
