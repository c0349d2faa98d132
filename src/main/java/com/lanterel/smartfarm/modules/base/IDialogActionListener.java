/*
 * Button callbacks; NoticeBoard dismisses itself before it calls either one.
 */
package com.lanterel.smartfarm.modules.base;

public interface IDialogActionListener {
    void onPositiveButtonClicked();

    void onNegativeButtonClicked();
}
