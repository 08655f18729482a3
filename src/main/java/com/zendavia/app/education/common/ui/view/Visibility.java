/*
 * Two-valued flag for visible versus invisible.
 */
package com.zendavia.app.education.common.ui.view;

public enum Visibility {
	Visible,
	Invisible
}
