/*
 * Single callback for a snackbar's positive action button.
 */
package com.lanterel.smartfarm.modules.base;

public interface ISnackBarListener {
    void OnPositiveButtonClick();
}
