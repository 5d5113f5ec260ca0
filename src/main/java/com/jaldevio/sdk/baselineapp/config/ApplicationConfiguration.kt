package com.jaldevio.sdk.baselineapp.config

/**
 * This is the class used to store the custom settings of the Baseline Reference Application
 * and their default values.
 */
class ApplicationConfiguration {

    /**
     * The class responsible for answering any and all queries for settings that are stored
     * in the context of the whole application, not just a functional area.
     */
    companion object Configuration {
        /**
         * Get the status of the visibility of Frequently Asked Questions,
         * for the current study (TRUE == HIDDEN)
         */
        @JvmStatic
        var faqsHiddenOnStudy = true
            /**
             * Only code inside ApplicationConfiguration can reassign this. Everywhere else,
             * including Java through the static getter, it is read-only and stays true unless
             * changed there.
             */
            private set

        /**
         * Get the configured status of the visibility of the 'Welcome' content and logo on the
         * enrolment screen for the current study (TRUE == HIDDEN)
         */
        @JvmStatic
        var enrolmentWelcomeHiddenOnStudy = true
            private set

        /**
         * Get the configuration for whether to show or hide the Subject/Site Enrolment Selection
         * tab selector control on the enrolment screen. (TRUE = HIDDEN)
         */
        @JvmStatic
        var enrolmentSelectionHiddenOnStudy = true
            private set

        /**
         * Get the status of the configured default state of subject mode (vs. service mode)
         * for the current study.
         */
        @JvmStatic
        var subjectModeDefaultOnStudy = true
            private set

        /**
         * Whether or not the devices section should be shown.
         */
        @JvmStatic
        val showDevicesSection = false

        /**
         * Whether or not Fitbit devices are enabled.
         * (TRUE = enabled, FALSE = disabled)
         */
        @JvmStatic
        val fitbitDevicesEnabled = false

        /**
         * Getter for whether or not we want to show biometric security
         *
         * @return True if biometric security should be shown, false if not
         */
        @JvmStatic
        val showBiometricSecurityOption = false

        /**
         * The name of the GSSO Client used by the application.
         */
        @JvmStatic
        var gssoClientString: String = "dp"
            /**
             * This is read-only outside this class, like the other private-set settings, and holds
             * "dp" unless reassigned inside it.
             */
            private set

        /**
         * As a val this is always GATHER, and Java callers get only a static getter, with no
         * setter.
         */
        @JvmStatic
        val siteAuthTypeOnStudy: SiteAuthLoginType = SiteAuthLoginType.GATHER

        /**
         * The default-starting language of the application, English ("en").
         */
        @JvmStatic
        var defaultSiteLanguage = "en"
            /**
             * The language tag can be read anywhere but assigned only inside this class, so it
             * stays "en" unless changed there.
             */
            private set

        /**
         * Getter for whether or not we want to show the questionnaire review screen.
         *
         * @return True if the questionnaire review screen should be showed.
         */
        @JvmStatic
        val showQuestionnaireReviewScreen: Boolean = false
    }
}
