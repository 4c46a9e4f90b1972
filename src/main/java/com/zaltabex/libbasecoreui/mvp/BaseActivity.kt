/*
 * An open activity base class that adds nothing to AppCompatActivity.
 */
package com.zaltabex.libbasecoreui.mvp

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
