/*
 * Callback that receives the index of the page a pager has just selected.
 */
package com.cyrilin.game.core.views;

/**
 * Told the position of the page the pager selects.
 */
public interface PageListener {
    void pageChanged(int position);
}
