/*
 * Holds the filter listener and the envelope class that CustomRequest reads when it parses and
 * filters each response. Both fields are final and come from a Builder, so a NetworkConfig never
 * changes after build.
 */
package com.example.framwork.noHttp;

import com.example.framwork.noHttp.Bean.BaseResponseBean;

/**
 * Global settings of the request layer, given to CustomRequest.setConfig.
 */
public class NetworkConfig {

    private final FilterExecuteLinstener filterExecuteLinstener;
    /**
     * parseEnvelope creates it through its no-argument constructor; a class without an accessible
     * one makes every parse throw IllegalStateException.
     */
    private final Class<? extends BaseResponseBean> reponseClass;

    private NetworkConfig(Builder builder) {
        filterExecuteLinstener = builder.filterExecuteLinstener;
        reponseClass = builder.reponseClass;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public FilterExecuteLinstener getFilterExecuteLinstener() {
        return filterExecuteLinstener;
    }

    public Class<? extends BaseResponseBean> getReponseClass() {
        return reponseClass;
    }

    public static class Builder {
        /**
         * Stays null unless it is set; with null, CustomRequest.filter lets every response
         * through.
         */
        private FilterExecuteLinstener filterExecuteLinstener;
        /**
         * Defaults to the base envelope, so a config built without calling reponseClass still
         * parses.
         */
        private Class<? extends BaseResponseBean> reponseClass = BaseResponseBean.class;

        public Builder filterExecuteLinstener(FilterExecuteLinstener filterExecuteLinstener) {
            this.filterExecuteLinstener = filterExecuteLinstener;
            return this;
        }

        /**
         * Parameters are always sent in clear, so only false is meaningful here.
         */
        public Builder isEncryption(boolean encryption) {
            return this;
        }

        public Builder reponseClass(Class<? extends BaseResponseBean> reponseClass) {
            this.reponseClass = reponseClass;
            return this;
        }

        public NetworkConfig build() {
            return new NetworkConfig(this);
        }
    }
}
