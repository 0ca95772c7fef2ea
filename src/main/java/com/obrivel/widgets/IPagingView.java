/*
 * Gets paging visibility and active page changes from the pager.
 */
package com.obrivel.widgets;

public interface IPagingView {
    void initPaging(boolean a_state);
    void updatePaging(int a_item);
}
