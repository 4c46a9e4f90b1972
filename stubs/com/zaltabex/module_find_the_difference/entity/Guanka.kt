// Stand-in for the find-the-difference game's level: its id and whether it is open.
package com.zaltabex.module_find_the_difference.entity

data class Guanka(val guankaId: Int, val isUnLocked: Boolean)
