/*
 * Read-only record of one membership feature: name, category, flag, description, a limit string,
 * two Boolean switches and a JSON array of limits per currency. The constructor sets every field,
 * and there are no setters.
 */
package com.pelsavik.app.Class;

import org.json.JSONArray;

public class MembershipFeaturesClass {
    private String featureName;
    private String featureCategory;
    private String featureLimit;
    private String featureFlag;
    private Boolean isFeatureListedInFeatureList;
    private Boolean isFeatureEnabled;
    private String featureDescription;
    private JSONArray featureLimitMultiCurrency;
    /**
     * Parameter order differs from field order. featureFlag comes first and featureName third, and
     * the Boolean arguments come as enabled, then listed. Values are stored as given, nulls
     * included.
     */
    public MembershipFeaturesClass(String featureFlag, String featureCategory,String featureName, String featureDescription,String featureLimit, Boolean isFeatureEnabled, Boolean isFeatureListedInFeatureList,JSONArray featureLimitMultiCurrency) {
        this.featureName = featureName;
        this.featureFlag = featureFlag;
        this.featureCategory = featureCategory;
        this.featureLimit = featureLimit;
        this.isFeatureListedInFeatureList = isFeatureListedInFeatureList;
        this.isFeatureEnabled = isFeatureEnabled;
        this.featureDescription = featureDescription;
        this.featureLimitMultiCurrency = featureLimitMultiCurrency;
    }
    /**
     * Returns the stored array itself, not a copy.
     */
    public JSONArray getFeatureLimitMultiCurrency() {
        return featureLimitMultiCurrency;
    }

    public String getFeatureDescription() {
        return featureDescription;
    }

    public Boolean getFeatureEnabled() {
        return isFeatureEnabled;
    }

    public Boolean getFeatureListedInFeatureList() {
        return isFeatureListedInFeatureList;
    }

    public String getFeatureCategory() {
        return featureCategory;
    }

    public String getFeatureFlag() {
        return featureFlag;
    }

    public String getFeatureLimit() {
        return featureLimit;
    }

    public String getFeatureName() {
        return featureName;
    }
}
