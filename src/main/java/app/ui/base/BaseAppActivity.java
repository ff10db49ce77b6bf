/*
 * Empty abstract layer over BaseActivity for app activities to extend.
 */
package app.ui.base;

import app.base.BaseActivity;

public abstract class BaseAppActivity extends BaseActivity {
}
