package com.pelsavik.app.Class;

import org.json.JSONObject;

/**
 * A SurahClass entry of the mushaf surah list, with the page ranges of the surah in each mushaf
 * style (mushafV1Pages / mushafV2Pages of quran/surahs).
 */
public class SurahMushafClass extends SurahClass {
    private JSONObject mushafV1Pages, mushafV2Pages;

    public SurahMushafClass(String at_id, String at_type, String id, String number, String blank_1, String arabicName,
                            String name, String englishName, String haveBismillah, String blank_2, String totalVerses,
                            String china, String tamil, String malay, String indonesia, String turkiName,
                            JSONObject mushafV1Pages, JSONObject mushafV2Pages) {
        super(at_id, at_type, id, number, blank_1, arabicName, name, englishName, haveBismillah, blank_2, totalVerses,
                china, tamil, malay, indonesia, turkiName);
        this.mushafV1Pages = mushafV1Pages;
        this.mushafV2Pages = mushafV2Pages;
    }

    public JSONObject getMushafV1Pages() {
        return mushafV1Pages;
    }

    public JSONObject getMushafV2Pages() {
        return mushafV2Pages;
    }
}
