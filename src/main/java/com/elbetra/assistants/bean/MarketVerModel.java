/*
 * Wraps one MarketVerInfo that holds a parameter key and value. It is created eagerly, so
 * getVersion returns null only if setConfig is passed null.
 */
package com.elbetra.assistants.bean;

public class MarketVerModel {
    private MarketVerInfo version = new MarketVerInfo();

    public MarketVerInfo getVersion() {
        return version;
    }

    /**
     * Replaces the object that getVersion returns.
     */
    public void setConfig(MarketVerInfo version) {
        this.version = version;
    }

    /**
     * Inner class rather than static, so creating one needs an enclosing MarketVerModel instance.
     */
    public class MarketVerInfo {
        private int id;
        private String parmKey;
        private String parmValue;

        public String getParmKey() {
            return parmKey;
        }

        public String getParmValue() {
            return parmValue;
        }

        public void setParmKey(String parmKey) {
            this.parmKey = parmKey;
        }

        public void setParmValue(String parmValue) {
            this.parmValue = parmValue;
        }
    }
}
