// Stand-in for the do-guest game's card backgrounds: one plain colour a card position, 0 to 4.
package com.xiuz.module_do_guest.dynamicres

val remenBg = intArrayOf(0xFFFFD166.toInt(), 0xFFB5E48C.toInt(), 0xFFF4A3C4.toInt(), 0xFFCDB4DB.toInt(), 0xFF8ECAE6.toInt())
