package com.pelsavik.app.Activity.Main.ui.Zakat;

/**
 * The zakat screen under its earlier name, still opened by Main2Activity's popups and by the web
 * zakat history: the same screen as ZakatActivityV2 (zakat bodies by country, schemes,
 * calculators, payment and history).
 */
public class ZakatActivity extends ZakatActivityV2 {
}
