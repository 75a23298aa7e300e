package app.account3;

import app.dispatch2.BaseActivity;

/** The account screens' activity; its close button hides the keyboard and finishes it. */
public class AccountActivity extends BaseActivity {
}
