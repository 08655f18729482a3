package com.zendavia.app.education.ui.normal.adapter;

/**
 * @类名： {@link PlaceholderThree}
 *
 */
class PlaceholderThree {}
