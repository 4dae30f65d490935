package com.mmob.mmobclient;

/*
 * Stand-in for the mmob client library (com.mmob.mmobclient, not served here). It loads a partner
 * integration (chosen by client id and distribution id, for the customer's email) into the given
 * WebView. The integration pages come from the backend stand-in, at the path
 * mmob/<domain>/integration below the app's one backend setting (Url.url_pelsavik).
 */

import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelsavik.app.Url.Url;

public class MmobClient {

    private final WebView webView;
    private final Context context;
    private final InstanceDomain domain;

    public MmobClient(WebView webView, Context context, InstanceDomain domain) {
        this.webView = webView;
        this.context = context;
        this.domain = domain;
    }

    public void loadIntegration(MmobIntegrationConfiguration configuration, MmobCustomerInfo customerInfo) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = Uri.parse(Url.url_pelsavik + "mmob/" + domain.name().toLowerCase() + "/integration").buildUpon()
                .appendQueryParameter("cp_id", configuration.getClientId())
                .appendQueryParameter("cp_deployment_id", configuration.getDistributionId())
                .appendQueryParameter("email", customerInfo.getConfiguration().getEmail())
                .build().toString();
        webView.loadUrl(url);
    }

    /** Which integration to load: the partner's client id and one of its distribution ids. */
    public static class MmobIntegrationConfiguration {
        private final String clientId;
        private final String distributionId;

        public MmobIntegrationConfiguration(String clientId, String distributionId) {
            this.clientId = clientId;
            this.distributionId = distributionId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getDistributionId() {
            return distributionId;
        }
    }

    /** The customer data handed to the integration. */
    public static class MmobCustomerInfo {
        private final Configuration configuration;

        public MmobCustomerInfo(Configuration configuration) {
            this.configuration = configuration;
        }

        public Configuration getConfiguration() {
            return configuration;
        }

        public static class Configuration {
            private final String email;

            public Configuration(String email) {
                this.email = email;
            }

            public String getEmail() {
                return email;
            }
        }
    }
}
