package com.jaldevio.sdk.baselineapp.site.activation;

import com.jaldevio.sdk.baselineapp.base.BaseSiteActivity;

/**
 * A site screen, shown behind the site login. Nothing in the app starts it yet.
 */
public class SiteSubjectActivationActivity extends BaseSiteActivity {
}
