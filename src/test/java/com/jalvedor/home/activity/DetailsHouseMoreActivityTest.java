/*
 * Checks the building info screen against the seeded store. The first test arrives from the
 * details page and compares every section's text field by field, then the licence list, the first
 * tab's highlight and the route handed to an installed map app. The second test starts the
 * activity directly with a house_id extra and checks the building and property types of two
 * houses. StandIn.reset runs first so the seeded values hold.
 */
package com.jalvedor.home.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.mine.activity.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The building's full info (J20), from a house's details: four sections, the licences, the map. */
@RunWith(RobolectricTestRunner.class)
public class DetailsHouseMoreActivityTest {
    @Before
    public void setUp() {
        StandIn.reset();
    }

    @Test
    public void showsTheFourSectionsTheLicencesAndTheMap() {
        HouseDetailsActivity details = Details.fromHomeFeed();
        Steps.click(details, R.id.ll_details_house_more);
        DetailsHouseMoreActivity more = Steps.next(details, DetailsHouseMoreActivity.class);
        // A filled-in name is the sign that the detail request has returned, so every field
        // checked below is set.
        StandIn.await(() -> Steps.text(more, R.id.tv_base_house_more_name).equals("润禾·春和里"));
        // The opening value is read from the seeded house rather than fixed, keeping its first 10
        // characters, so the check follows whatever time the seed holds.
        String opening = StandIn.server().store.houses.get(0).openTime.substring(0, 10);
        // Pairs of view id and expected text; each id is stored boxed as Integer, hence the cast
        // when it is read back.
        Object[][] shown = {
                {R.id.tv_base_house_more_characteristic, "免费专车,品牌房企,地铁沿线"},
                {R.id.tv_base_house_more_price, "16800元/㎡"}, {R.id.tv_base_house_more_decoration, "毛坯"},
                {R.id.tv_base_house_more_years, "70年"}, {R.id.tv_base_house_more_developer, "石门置业有限公司"},
                {R.id.tv_base_house_more_area, "长安区"}, {R.id.tv_base_house_more_address, "石家庄市长安区中山东路188号"},
                {R.id.tv_sales_house_more_type, "12种户型"}, {R.id.tv_sales_house_more_price, "110—150万"},
                {R.id.tv_sales_house_more_status, "在售"}, {R.id.tv_sales_house_more_address, "石家庄市长安区中山东路188号售楼处"},
                {R.id.tv_sales_house_more_forSale, "6号楼"}, {R.id.tv_sales_house_more_inStock, "3号楼、5号楼"},
                {R.id.tv_sales_house_more_soldOut, "1号楼、2号楼"}, {R.id.tv_sales_house_more_opening, opening},
                {R.id.tv_sales_house_more_handing_house, "2027-06-30"},
                {R.id.tv_community_house_more_floor_area, "32000㎡"}, {R.id.tv_community_house_more_construction_area, "96000㎡"},
                {R.id.tv_community_house_more_volume, "2.5"}, {R.id.tv_community_house_more_greening, "35%"},
                {R.id.tv_community_house_more_parking_space, "1:1.2"}, {R.id.tv_community_house_more_building, "8栋"},
                {R.id.tv_community_house_more_households, "860户"},
                {R.id.tv_community_house_more_property, "安居物业服务有限公司"}, {R.id.tv_community_house_more_cost, "1.8元/㎡/月"},
                {R.id.tv_community_house_more_heating, "家用"}, {R.id.tv_community_house_more_water, "家用"},
                {R.id.tv_community_house_more_powered, "家用"}};
        for (Object[] field : shown) {
            assertEquals(field[1], Steps.text(more, (Integer) field[0]));
        }
        RecyclerView licences = more.findViewById(R.id.rv_licence_house_more_recy);
        // getChildAt(1) below needs both licence rows laid out, which two adapter items allow.
        assertEquals(2, licences.getAdapter().getItemCount());
        assertEquals("石房预售证第2026017号",
                ((TextView) licences.getChildAt(1).findViewById(R.id.tv_adapter_license_permitNum)).getText().toString());

        // a tab scrolls to its section, which it then marks
        Steps.click(more, R.id.tv_overview_text);
        // Only the tapped tab's text colour is checked, not the scroll offset it moves to.
        assertEquals(more.getResources().getColor(R.color.blue_02B7E6),
                ((TextView) more.findViewById(R.id.tv_overview_text)).getCurrentTextColor());

        // Without the package registered as installed, the map choice would lead to the market
        // instead, as the details page test shows.
        Details.install("com.baidu.BaiduMap");
        assertEquals("baidumap://map/direction?destination=latlng:38.004,114.457|name:石家庄市长安区中山东路188号&mode=driving",
                Details.pickMap(more, R.id.rl_goDetails, 0));
    }

    @Test
    public void showsTheBuildingAndPropertyTypes() {
        // Each row holds a house id, its expected building type and its expected property type.
        String[][] houses = {{"1", "小高层", "住宅"}, {"5", "超高层", "写字楼"}};
        for (String[] house : houses) {
            DetailsHouseMoreActivity more = Robolectric.buildActivity(DetailsHouseMoreActivity.class, new Intent(
                    RuntimeEnvironment.getApplication(), DetailsHouseMoreActivity.class).putExtra("house_id", house[0])).setup().get();
            // A non-empty name signals that this house's data has arrived, a check that works for
            // any house id.
            StandIn.await(() -> !Steps.text(more, R.id.tv_base_house_more_name).isEmpty());
            assertEquals(house[1], Steps.text(more, R.id.tv_base_house_more_building_type));
            assertEquals(house[2], Steps.text(more, R.id.tv_base_house_more_property_type));
        }
    }
}
