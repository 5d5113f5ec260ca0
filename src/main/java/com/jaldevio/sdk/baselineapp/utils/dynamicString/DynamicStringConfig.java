/*
 * An immutable settings value built through its Builder, whose persist flag is false unless set.
 * DynamicString starts from a default build of it, and init replaces that.
 */
package com.jaldevio.sdk.baselineapp.utils.dynamicString;

/**
 * Settings of DynamicString: whether the loaded strings are kept across app starts.
 */
public class DynamicStringConfig {

    private final boolean persist;

    private DynamicStringConfig(boolean persist) {
        this.persist = persist;
    }

    public boolean isPersist() {
        return persist;
    }

    public static class Builder {
        private boolean persist;

        public Builder persist(boolean persist) {
            this.persist = persist;
            return this;
        }

        public DynamicStringConfig build() {
            return new DynamicStringConfig(persist);
        }
    }
}
