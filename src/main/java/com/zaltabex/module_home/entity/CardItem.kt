/*
 * A data class, so equality, hashCode and copy go by all four fields.
 */
package com.zaltabex.module_home.entity

import android.graphics.Rect

data class CardItem(val screenAdaptation: String, val generalRect: Rect, val bookRes: Int, val cardPosition: Int)
