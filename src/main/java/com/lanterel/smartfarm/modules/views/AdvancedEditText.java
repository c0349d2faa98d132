/*
 * An edit field built on CalcEditText that, when constructed, records the signed-in user's
 * preferred language code and attaches an editor-action listener, a ZawgyiTextWatcher and, if the
 * right-hand drawable slot is empty, a clear icon with its touch listener. All three constructors
 * end in init, so every instance gets the same setup whether built in code or from a layout.
 */
package com.lanterel.smartfarm.modules.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.lanterel.smartfarm.R;
import com.lanterel.smartfarm.application.AppController;
import com.lanterel.smartfarm.core.entity.models.Users;

import app.ui.calc.CalcEditText;
import app.ui.calc.ClearIconTouchListener;
import app.ui.calc.EditorActionListener;
import app.ui.calc.ZawgyiTextWatcher;

public class AdvancedEditText extends CalcEditText
{
    public Context context;
    public Drawable clearIcon;
    public String languageCode = "";

    public AdvancedEditText(Context context)
    {
        super(context);
        init(context);
    }

    public AdvancedEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public AdvancedEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called after super, so drawables given in XML are already set when the right slot is
     * checked; with no current user languageCode stays "".
     */
    public final void init(Context context)
    {
        this.context = context;

        Users currentUser = ((AppController) context.getApplicationContext()).getCurrentUser();
        if (currentUser != null)
        {
            languageCode = currentUser.getPreferredLanguageCode();
        }

        setOnEditorActionListener(new EditorActionListener(this));

        //Setup the clear icon if required
        final boolean wrap = isClearIconAbsent(this);
        // The cross icon and its touch listener are added only when no right drawable exists; here
        // the icon only gets bounds of its intrinsic size and is not placed on the view.
        if (wrap)
        {
            clearIcon = getResources().getDrawable(R.drawable.ic_cross_circle);
            // Set bounds of our X button
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

            setOnTouchListener(new ClearIconTouchListener(this));
        }

        addTextChangedListener(new ZawgyiTextWatcher(this));
    }

    /**
     * Whether no drawable is set on the right side
     */
    public static boolean isClearIconAbsent(AdvancedEditText editText)
    {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right drawable.
        return editText.getCompoundDrawables()[2] == null;
    }
}
