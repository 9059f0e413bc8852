package com.brivevo.uniquead.utils;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : Event Listener to reset data
 */

public interface EventListener {
    void resetCart();
    void resetAdapter();
    void resetTotalPrice();
}
