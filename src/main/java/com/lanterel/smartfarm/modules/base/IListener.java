/*
 * Feedback callback: a positive result carries an arbitrary Object, and a negative one carries
 * nothing.
 */
package com.lanterel.smartfarm.modules.base;

public interface IListener {
    void onPositiveFeedBack(Object o);

    void onNegativeFeedBack();

}
