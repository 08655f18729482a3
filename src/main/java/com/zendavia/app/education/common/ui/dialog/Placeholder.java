/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zendavia.app.education.common.ui.dialog;

class Placeholder {


}
