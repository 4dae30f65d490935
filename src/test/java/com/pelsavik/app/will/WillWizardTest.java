/*
 * Walks the six-page will wizard by reaching into each page's fragment and filling its fields. It
 * then checks the sums the pages compute, the faraid table, the created will and the bank payment
 * intent. Pages are found through the ViewPager's fragment tags, so every lookup goes through
 * v(page, id) and works only after the pager has an adapter. The helpers build on one another:
 * about you, then the executor, then assets and debts, then wasiyyah and beneficiaries, ending at
 * the allocation table and the plan. Some fragments keep static fields that the tests read
 * directly or reset.
 */
package com.pelsavik.app.will;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsavik.app.Activity.Main.MainActivityV2;
import com.pelsavik.app.Activity.Main.ui.Billplz.BankListActivityV2;
import com.pelsavik.app.Activity.Main.ui.Will.WillAboutYouActivity;
import com.pelsavik.app.AppRobolectric;
import com.pelsavik.stub.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

/**
 * The six-page wizard: about you, executors, assets and debts (remaining estate from kira-value),
 * wasiyyah (kira-wassiyahs), beneficiaries (faraid shares from kira-beneficiaries), the allocation table
 * and the plan; then the will is created and paid by bank.
 */
public class WillWizardTest extends AppRobolectric {

    @Before
    public void signedIn() {
        // Each test starts signed in with an active membership. The membership flag is static and
        // would otherwise keep whatever an earlier test set.
        user(driver.app(), "Ahmad Bin Yusof", "ahmad@example.com", "tok-will");
        MainActivityV2.membership_status_global = "active";
    }

    /**
     * Finds a view inside the fragment at this pager position, using the tag FragmentPagerAdapter
     * gives its fragments: "android:switcher:", the pager id, ":", then the position. The fragment
     * for that page must already have been created; a page the pager has not built yet has no
     * fragment under the tag.
     */
    private View v(int page, String id) {
        AppCompatActivity a = (AppCompatActivity) driver.activity();
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + WillAboutYouActivity.viewPager.getId() + ":" + page);
        return f.getView().findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    /**
     * Resolves an id by name inside one row of a repeated list, since every added asset, debt,
     * gift or relative row reuses the same ids.
     */
    private View in(View row, String id) {
        return row.findViewById(row.getResources().getIdentifier(id, "id", driver.app().getPackageName()));
    }

    private void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    /**
     * Clicks, then runs the driver so the click's handlers and any posted work finish before the
     * next step reads the screen.
     */
    private void tap(View view) {
        view.performClick();
        driver.run(400);
    }

    private void fillAboutYou() {
        driver.start(new Intent(driver.app(), WillAboutYouActivity.class));
        // The adapter being set is the sign that the fragments are in place for v().
        driver.until("wizard", 10000, () -> WillAboutYouActivity.viewPager.getAdapter() != null);
        driver.run(300);
        String[][] me = {{"fullname", "Ahmad Bin Yusof"}, {"email", "ahmad@example.com"}, {"id_no", "700101-10-1234"},
                {"address_1", "12 Jalan Damai"}, {"city", "Shah Alam"}, {"state", "Selangor"}, {"postcode", "40000"},
                {"gender", "Male"}, {"nationality", "Malaysia"}, {"phone_number", "0123456789"}, {"occupation", "Engineer"}};
        // Each pair is the suffix after editText_about_ and the text typed into that field.
        for (String[] f : me) type(v(0, "editText_about_" + f[0]), f[1]);
    }

    private void fillAboutYouAndExecutor() {
        fillAboutYou();
        // Next on page 0 checks the form, so reaching page 1 shows that every required field above
        // was accepted.
        tap(v(0, "button_next"));
        assertEquals(1, WillAboutYouActivity.viewPager.getCurrentItem());

        String[][] ex = {{"name", "Ali Bin Yusof"}, {"idno", "720202-10-5678"}, {"address1", "3 Jalan Mawar"}, {"city", "Klang"},
                {"state", "Selangor"}, {"postcode", "41000"}, {"phoneNo", "0198765432"}};
        for (String[] f : ex) type(v(1, "editText_executor_" + f[0]), f[1]);
        type(v(1, "editText_life_name"), "Siti Binti Yusof");
        type(v(1, "editText_life_idno"), "750303-10-2222");
        tap(v(1, "button_yes"));
        // Page 1 is complete only with the executor, the second person and the yes answer, after
        // which Next moves to page 2.
        tap(v(1, "button_next"));
        assertEquals(2, WillAboutYouActivity.viewPager.getCurrentItem());
    }

    /** Assets MYR 300,000 and USD 10,000 (MYR 47,000), a loan of MYR 47,000: MYR 300,000 left. */
    private void assetsAndDebts() {
        // Two asset rows and one debt row are added first, then filled by child index in the order
        // they were added.
        tap(v(2, "linear_add_more_asset"));
        tap(v(2, "linear_add_more_asset"));
        tap(v(2, "linear_add_more_debt"));
        View house = ((android.view.ViewGroup) v(2, "linear_asset")).getChildAt(0);
        View account = ((android.view.ViewGroup) v(2, "linear_asset")).getChildAt(1);
        View loan = ((android.view.ViewGroup) v(2, "linear_debt")).getChildAt(0);
        type(in(house, "editText_location"), "House in Shah Alam");
        type(in(house, "editText_estimated"), "300000");
        ((Spinner) in(house, "spinner_currency")).setSelection(1);   // MYR
        ((Spinner) in(account, "spinner_aset_type")).setSelection(1);
        type(in(account, "editText_location"), "Savings in USD");
        type(in(account, "editText_estimated"), "10000");
        ((Spinner) in(account, "spinner_currency")).setSelection(2);  // USD
        type(in(loan, "editText_creditorName"), "Bank Rakyat");
        type(in(loan, "editText_location"), "Car loan");
        type(in(loan, "editText_amount"), "47000");
        ((Spinner) in(loan, "spinner_currency")).setSelection(1);
        driver.run(300);
        tap(v(2, "button_next"));
        // The first tap runs the calculation. The button's label turns from Calculate to Next once
        // the remaining estate comes back, and that change is what the wait looks for. Example:
        // 300,000 plus the USD savings at 47,000, less the 47,000 loan, gives 300,000.
        driver.until("remaining estate", 10000, () -> ((TextView) v(2, "button_next")).getText().toString().equals("Next"));
    }

    /** Page 4: one wasiyyah in MYR of this amount to a madrasah, then Calculate. */
    private void gift(String amount) {
        // Adds one gift row and fills child 0, so the helper assumes the page has no gift rows
        // yet.
        tap(v(3, "linear_add_money"));
        View gift = ((android.view.ViewGroup) v(3, "linear_money")).getChildAt(0);
        ((Spinner) in(gift, "spinner_currency")).setSelection(1);
        type(in(gift, "editTextText_amount"), amount);
        type(in(gift, "editTextText_recipientName"), "Madrasah Al-Falah");
        type(in(gift, "editTextText_idno"), "PPM-001");
        type(in(gift, "editTextText_gift_instruction"), "For the school's library");
        // Both yes/no questions of the gift are answered; aGiftLeftUnansweredIsNotDropped shows
        // the page refuses a gift without them.
        tap(in(gift, "radio_sedekah_no"));
        tap(in(gift, "radio_no_bene"));
        // This tap calculates rather than moving on. Callers either wait for the label to become
        // Next or check that the gift was refused.
        tap(v(3, "button_next"));
    }

    /** Pages 1 to 5, up to the allocation table of page 6. */
    private void toAllocation() {
        fillAboutYouAndExecutor();
        assetsAndDebts();
        // Page 3 shows the remaining estate with thousands grouping and two decimals.
        assertTrue(((TextView) v(2, "textView_sum")).getText().toString().contains("300,000.00"));
        // A second tap, now that the label reads Next, moves on to page 4.
        tap(v(2, "button_next"));

        // a wasiyyah of MYR 50,000 (within one third): MYR 250,000 to be distributed
        gift("50000");
        // 300,000 less the 50,000 gift leaves 250,000; the gift is within one third, which is
        // 100,000.
        driver.until("wasiyyah taken off", 10000, () -> ((TextView) v(3, "button_next")).getText().toString().equals("Next"));
        assertTrue(((TextView) v(3, "textView_sum")).getText().toString().contains("250,000"));
        // The label now reads Next, so this tap moves to the beneficiaries page, index 4.
        tap(v(3, "button_next"));
        assertEquals(4, WillAboutYouActivity.viewPager.getCurrentItem());

        // on the MYR 250,000 left after the wasiyyah: wife, two sons and a daughter: the wife 1/8, the residue 7/8 to the children, a son twice a daughter
        type(v(4, "editTextText_name"), "Aishah Binti Omar");
        type(v(4, "editTextText_idno"), "720505-10-3333");
        ((Spinner) v(4, "spinner_relative")).setSelection(2);        // Wife
        // Spinner rows 3, 3 and 4 give two sons and a daughter, following the order in which the
        // relative spinner lists its relations.
        addRelatives(new String[][] {{"Umar", "3"}, {"Hasan", "3"}, {"Maryam", "4"}});
        tap(v(4, "button_next"));
        // Four rows are expected in the table: the wife and the three children.
        driver.until("faraid table", 10000, () -> WillAboutYouActivity.viewPager.getCurrentItem() == 5
                && ((RecyclerView) v(5, "rv")).getAdapter() != null && ((RecyclerView) v(5, "rv")).getAdapter().getItemCount() == 4);
    }

    /** Pages 1 to 3 filled, page 4 skipped (no wasiyyah), page 5's main beneficiary a wife. */
    private void wasiyyahSkippedWithAWife() {
        // Fragment4 keeps the last wasiyyah figure in a static field. Clearing it stops a figure
        // from an earlier test from being used when page 4 is skipped.
        com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment4.wassiah_number = "";   // a fresh process: no wasiyyah worked out
        fillAboutYouAndExecutor();
        assetsAndDebts();
        tap(v(2, "button_next"));
        // Skip leaves page 4 without a calculation, so nothing is taken off the estate page 3
        // left.
        tap(v(3, "button_skip"));
        type(v(4, "editTextText_name"), "Aishah Binti Omar");
        type(v(4, "editTextText_idno"), "720505-10-3333");
        ((Spinner) v(4, "spinner_relative")).setSelection(2);        // Wife
    }

    /** Page 6's first plan chosen and Next: the will is created and the payment methods are asked. */
    private void firstPlanToPayment() {
        // The plan list is measured and laid out by hand so the holder at position 0 exists to be
        // clicked.
        RecyclerView plans = (RecyclerView) v(5, "rv_price");
        plans.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 1080, 1920);
        tap(in(plans.findViewHolderForAdapterPosition(0).itemView, "linear_select"));
        tap(v(5, "button_next"));
        // The payment choice is an AlertDialog, so the wait checks that the latest one exists and
        // is showing.
        driver.until("payment methods", 10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** Page 5's other relatives: each a name and the relation's row in the spinner. */
    private void addRelatives(String[][] relatives) {
        for (String[] k : relatives) {
            // Each relative gets a fresh row; the container's last child is the row just added.
            tap(v(4, "linear_add_relative"));
            android.view.ViewGroup rows = (android.view.ViewGroup) v(4, "linear_relative");
            View row = rows.getChildAt(rows.getChildCount() - 1);
            type(in(row, "editTextText_name"), k[0]);
            // The id number is "0" followed by the spinner row, which only makes it non-empty.
            type(in(row, "editTextText_idno"), "0" + k[1]);
            ((Spinner) in(row, "spinner_relative")).setSelection(Integer.parseInt(k[1]));
        }
        driver.run(300);
    }

    @Test
    public void heirsShareTheEstateLeftAfterTheWasiyyah() throws Exception {
        toAllocation();
        // the wife's 1/8 of the MYR 250,000 left after debts and the wasiyyah, as page 4 says
        assertTrue(driver.shows("RM 31,250.00"));
    }

    /** Page 4 skipped: the heirs share all that page 3 left (a lone wife 1/4 of MYR 300,000). */
    @Test
    public void skippedWasiyyahLeavesTheEstateOfPageThree() throws Exception {
        wasiyyahSkippedWithAWife();
        driver.run(300);
        tap(v(4, "button_next"));
        driver.until("faraid table", 10000, () -> WillAboutYouActivity.viewPager.getCurrentItem() == 5);
        // The amount is read straight from Fragment5's static kira-beneficiaries reply rather than
        // from the screen; the first data row is the wife.
        assertEquals("75000.00", com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment5.respons_relative.getJSONArray("data").getJSONObject(0).getString("allocated_amount"));
    }

    @Test
    public void createsWillAndPaysByBank() throws Exception {
        toAllocation();
        // Next on page 6 with no plan chosen must leave the wills table empty.
        tap(v(5, "button_next"));
        assertEquals(0, Backend.table("wills").length());        // no plan chosen
        firstPlanToPayment();
        JSONObject will = Backend.table("wills").getJSONObject(0);
        assertEquals("Ahmad Bin Yusof", will.getString("name"));
        // The first plan row is pricing id 1, and the bank intent below carries its price of
        // 99.00.
        assertEquals("1", will.getString("pricing_id"));
        // Both asset rows from page 3 are sent with the will.
        assertEquals(2, will.getJSONArray("assets").length());
        android.widget.ListView methods = ShadowAlertDialog.getLatestAlertDialog().getListView();
        // performItemClick needs a view, so the adapter's view for row 0 is built on the spot.
        methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);   // Online Banking (FPX)
        driver.until("bank list", 10000, () -> driver.activity() instanceof BankListActivityV2);
        Intent pay = driver.activity().getIntent();
        assertEquals("will", pay.getStringExtra("status"));
        // The bank list receives the new will's backend id as its order number, which ties the
        // payment to that will.
        assertEquals(String.valueOf(will.get("id")), pay.getStringExtra("orderNumber"));
        assertEquals("99.00", pay.getStringExtra("amount"));
        assertEquals("1", pay.getStringExtra("reference1"));
    }

    @Test
    public void requiredFieldsKeepThePage() {
        driver.start(new Intent(driver.app(), WillAboutYouActivity.class));
        driver.until("wizard", 10000, () -> WillAboutYouActivity.viewPager.getAdapter() != null);
        type(v(0, "editText_about_fullname"), "Ahmad Bin Yusof");
        tap(v(0, "button_next"));
        // Only the name is filled, so the email is the first required field to fail. It gets the
        // error, and the pager stays on page 0.
        assertEquals("email empty", ((EditText) v(0, "editText_about_email")).getError().toString());
        assertEquals(0, WillAboutYouActivity.viewPager.getCurrentItem());
    }

    @Test
    public void twoGuardiansStayTwoAfterTheWizardComesBack() throws Exception {
        fillAboutYou();
        tap(v(0, "checkbox_has_children"));
        type(v(0, "editText_about_wish_inherit"), "3");
        type(v(0, "editText_guardian_fullname"), "Ali Bin Yusof");
        type(v(0, "editText_guardian_id_no"), "720202-10-5678");
        // Adds a second guardian row under linear_copy; the first guardian is typed into the
        // page's own fields.
        tap(v(0, "linear_add_more"));
        // The added row is child 0 of linear_copy, because the first guardian is not kept in that
        // container.
        View second = ((android.view.ViewGroup) v(0, "linear_copy")).getChildAt(0);
        type(in(second, "edit_text_fullname"), "Siti Binti Yusof");
        type(in(second, "edit_text_nric"), "750303-10-2222");
        tap(v(0, "button_next"));
        assertEquals(1, WillAboutYouActivity.viewPager.getCurrentItem());

        // another screen over the wizard, then back to it
        driver.start(new Intent(driver.app(), com.pelsavik.app.Activity.Main.ui.Will.WillHistoryActivity.class)).run(500);
        // Back returns to the wizard, which is moved to page 0 so Next can be pressed a second
        // time.
        driver.back();
        WillAboutYouActivity.viewPager.setCurrentItem(0);
        driver.run(300);
        tap(v(0, "button_next"));
        // The guardians saved under KEY_DETAILS_2 must still number two after Next is pressed
        // again on the returned wizard.
        assertEquals(2, new org.json.JSONArray(new com.pelsavik.app.Common.PreferenceFragment1(driver.app()).getUserDetails().get("KEY_DETAILS_2")).length());
    }

    @Test
    public void anAssetWithoutCurrencyIsNotCalculated() {
        fillAboutYouAndExecutor();
        tap(v(2, "linear_add_more_asset"));
        View house = ((android.view.ViewGroup) v(2, "linear_asset")).getChildAt(0);
        type(in(house, "editText_location"), "House in Shah Alam");
        type(in(house, "editText_estimated"), "300000");
        driver.run(300);
        // The house has no currency chosen, so Calculate is refused with a toast and the label
        // stays Calculate.
        tap(v(2, "button_next"));
        // Runs long enough that a calculation, had it started, would have finished and changed the
        // label.
        driver.run(1500);
        assertEquals("Please choose currency", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("Calculate", ((TextView) v(2, "button_next")).getText().toString());
    }

    @Test
    public void wasiyyahAboveOneThirdIsRefused() {
        fillAboutYouAndExecutor();
        assetsAndDebts();
        tap(v(2, "button_next"));
        // 150,000 is more than one third of 300,000, which is 100,000, so the gift must be
        // refused.
        gift("150000");
        driver.run(1500);
        assertEquals("Calculate", ((TextView) v(3, "button_next")).getText().toString());
        // The refused gift keeps the wizard on page 3.
        assertEquals(3, WillAboutYouActivity.viewPager.getCurrentItem());
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("one third"));
    }

    /** A gift whose questions are left unanswered keeps the page, though the gift after it is complete: no gift is dropped. */
    @Test
    public void aGiftLeftUnansweredIsNotDropped() {
        fillAboutYouAndExecutor();
        assetsAndDebts();
        tap(v(2, "button_next"));
        tap(v(3, "linear_add_money"));
        tap(v(3, "linear_add_money"));
        // Both gifts are complete in their text fields; only the second one gets its yes/no
        // answers.
        String[][] gifts = {{"20000", "Masjid Al-Huda", "PPM-002", "For the mosque"}, {"30000", "Madrasah Al-Falah", "PPM-001", "For the school's library"}};
        for (int g = 0; g < 2; g++) {
            View gift = ((android.view.ViewGroup) v(3, "linear_money")).getChildAt(g);
            ((Spinner) in(gift, "spinner_currency")).setSelection(1);
            type(in(gift, "editTextText_amount"), gifts[g][0]);
            type(in(gift, "editTextText_recipientName"), gifts[g][1]);
            type(in(gift, "editTextText_idno"), gifts[g][2]);
            type(in(gift, "editTextText_gift_instruction"), gifts[g][3]);
            // The first gift's radio questions are left unanswered on purpose.
            if (g == 1) {
                tap(in(gift, "radio_sedekah_no"));
                tap(in(gift, "radio_no_bene"));
            }
        }
        tap(v(3, "button_next"));
        driver.run(1500);
        // The toast and the unchanged label show that the unanswered first gift blocked the
        // calculation, even though the second gift was complete.
        assertEquals("Please select yes or no", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("Calculate", ((TextView) v(3, "button_next")).getText().toString());
        assertEquals(3, WillAboutYouActivity.viewPager.getCurrentItem());
    }

    /** An heir whom faraid leaves out (a brother beside a son) is shown with RM 0.00. */
    @Test
    public void anHeirLeftOutShowsRmZero() {
        wasiyyahSkippedWithAWife();
        // Spinner rows 7 and 3 add a brother and a son beside the wife, making three rows in the
        // table.
        addRelatives(new String[][] {{"Yusuf", "7"}, {"Umar", "3"}});     // a brother and a son
        tap(v(4, "button_next"));
        driver.until("faraid table", 10000, () -> WillAboutYouActivity.viewPager.getCurrentItem() == 5
                && ((RecyclerView) v(5, "rv")).getAdapter() != null && ((RecyclerView) v(5, "rv")).getAdapter().getItemCount() == 3);
        // The brother's row shows zero, because the son excludes him from a share.
        assertTrue(driver.shows("RM 0.00"));
    }

    /** Where the device groups thousands with dots (Indonesian), the wasiyyah and the plan's price go out as plain numbers. */
    @Test
    public void amountsGoOutPlainWhereTheDeviceGroupsWithDots() throws Exception {
        // The default locale is saved here and restored in finally, so tests that run later keep
        // their own locale.
        Locale before = Locale.getDefault();
        // as the splash screen sets it for Bahasa Indonesia
        Locale.setDefault(new Locale("in"));
        try {
            fillAboutYouAndExecutor();
            // savings of GBP 999 (MYR 5,894.10)
            tap(v(2, "linear_add_more_asset"));
            View savings = ((android.view.ViewGroup) v(2, "linear_asset")).getChildAt(0);
            ((Spinner) in(savings, "spinner_aset_type")).setSelection(1);
            type(in(savings, "editText_location"), "Savings in GBP");
            type(in(savings, "editText_estimated"), "999");
            ((Spinner) in(savings, "spinner_currency")).setSelection(5);  // GBP
            driver.run(300);
            // The first tap calculates the estate; the wait below looks for the label to turn to
            // Next.
            tap(v(2, "button_next"));
            driver.until("remaining estate", 10000, () -> ((TextView) v(2, "button_next")).getText().toString().equals("Next"));
            tap(v(2, "button_next"));

            // a wasiyyah of MYR 1,000
            gift("1000");
            driver.until("wasiyyah taken off", 10000, () -> ((TextView) v(3, "button_next")).getText().toString().equals("Next"));
            // Fragment4's static figure is the estate left after the gift: 5,894.10 less 1,000
            // gives 4,894.10. It must use a dot as the decimal mark even though the locale groups
            // thousands with dots.
            assertEquals("4894.10", com.pelsavik.app.Activity.Main.ui.Will.Fragment.Fragment4.wassiah_number);
            tap(v(3, "button_next"));

            type(v(4, "editTextText_name"), "Aishah Binti Omar");
            type(v(4, "editTextText_idno"), "720505-10-3333");
            ((Spinner) v(4, "spinner_relative")).setSelection(2);
            driver.run(300);
            tap(v(4, "button_next"));
            driver.until("faraid table", 10000, () -> WillAboutYouActivity.viewPager.getCurrentItem() == 5
                    && ((RecyclerView) v(5, "rv")).getAdapter() != null && ((RecyclerView) v(5, "rv")).getAdapter().getItemCount() == 2);

            firstPlanToPayment();
            // The gift's amount is stored as the digits 1000, not in the locale's grouped form.
            assertEquals("1000", Backend.table("wills").getJSONObject(0).getJSONArray("wassiyahs").getJSONObject(0).getString("amount"));
            android.widget.ListView methods = ShadowAlertDialog.getLatestAlertDialog().getListView();
            methods.performItemClick(methods.getAdapter().getView(0, null, methods), 0, 0);   // Online Banking (FPX)
            driver.until("bank list", 10000, () -> driver.activity() instanceof BankListActivityV2);
            // The plan's price reaches the bank list as 99.00, again written plain under this
            // locale.
            assertEquals("99.00", driver.activity().getIntent().getStringExtra("amount"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
