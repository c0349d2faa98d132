/*
 * An AppCompatTextView subclass that adds no behavior: its three constructors only pass their
 * arguments to the matching super constructor, which lets layouts and casts name this type.
 */
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AdvancedTextView extends AppCompatTextView
{
    public AdvancedTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AdvancedTextView(Context context)
    {
        super(context);
    }

    public AdvancedTextView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

}
