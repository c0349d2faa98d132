/*
 * Extends AdvancedEditText to keep its own list of added text watchers while still passing each
 * add and remove on to the base view.
 */
package com.lanterel.smartfarm.modules.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet

import java.util.ArrayList

class ExtendedAdvanceEditText : AdvancedEditText {
    /**
     * Created on the first add. A watcher added twice is listed twice, and each remove drops only
     * its first entry.
     */
    var watchers: ArrayList<TextWatcher>? = null

    /**
     * Each constructor needs a non-null context and throws NullPointerException otherwise.
     */
    constructor(ctx: Context?) : super(ctx!!) {}
    constructor(ctx: Context?, attrs: AttributeSet?) : super(ctx!!, attrs) {}
    constructor(ctx: Context?, attrs: AttributeSet?, defStyle: Int) : super(ctx!!, attrs, defStyle) {}

    override fun addTextChangedListener(watcher: TextWatcher) {
        if (watchers == null) {
            watchers = ArrayList()
        }
        watchers?.add(watcher)
        super.addTextChangedListener(watcher)
    }

    override fun removeTextChangedListener(watcher: TextWatcher) {
        val index = watchers?.indexOf(watcher) ?: -1
        if (index >= 0) {
            watchers?.removeAt(index)
        }
        super.removeTextChangedListener(watcher)
    }
}
