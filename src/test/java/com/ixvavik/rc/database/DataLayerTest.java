/*
 * Checks the data layer through the AppDatabase singleton and StbDataService. The first test reads
 * the seeded device types and brands, then inserts, reorders, updates and deletes saved devices.
 * The second walks provinces, cities and operators and counts set-top box brands. setUp clears
 * AppDatabase.instance before each test.
 */
package com.ixvavik.rc.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.ixvavik.rc.model.City;
import com.ixvavik.rc.model.Operator;
import com.ixvavik.rc.model.Province;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Room database seeded from the bundled airc.db, saved devices, and the STB region data. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Context context;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Without this reset, a database opened by an earlier test in the same sandbox would stay
        // in the static field. stbRegionsOperatorsAndBrands calls getDatabase without clearing
        // anything itself, so it relies on this reset too.
        AppDatabase.instance = null;
    }

    @Test
    public void seedsTypesAndBrandsAndKeepsDevices() {
        AppDatabase db = AppDatabase.getDatabase(context);

        ArrayList<DeviceType> types = db.getDeviceTypes();
        // Four device types are expected. The codes "AC", "TV" and "FAN" are the same keys the
        // brand queries below take.
        assertEquals(4, types.size());
        assertEquals("空调", db.getDeviceTypeDao().findDeviceType("AC").name);
        BrandDao brands = db.getBrandDao();
        // The seed holds 12 TV brands and 4 fan brands.
        assertEquals(12, brands.countByDeviceType("TV"));
        assertEquals(4, brands.countByDeviceType("FAN"));
        // DECRYPT_STATUS success, pending, empty and NULL all count; brand_new's CN name wins
        Brand hisense = brands.findByNameAndDeviceType("海信", "TV");
        assertEquals(1006, hisense.originalBrandId);
        assertEquals("H", hisense.getInitial());
        List popular = brands.getPopularByDeviceType("TV");
        assertEquals(11, popular.size()); // all but 飞利浦: hot in brand_new or on the fixed list
        // searchByName is reached only through the BrandDaoImpl cast. It takes a type code plus a
        // name fragment, and here one character matches exactly one AC brand.
        List search = ((BrandDaoImpl) brands).searchByName("AC", "美");
        assertEquals(1, search.size());
        assertEquals("美的", ((Brand) search.get(0)).name);

        DeviceDaoImpl devices = (DeviceDaoImpl) db.deviceDao();
        DeviceEntity tv = new DeviceEntity("dev-1", "电视", "海信", "1006", "TV", "客厅", "living_room");
        // insert returns a long row id, which is narrowed to int and kept on the entity so that
        // update and deleteById later address the same row.
        tv.rowId = (int) devices.insert(tv);
        DeviceEntity fan = new DeviceEntity("dev-2", "风扇", "艾美特", "6001", "FAN", "卧室", "bedroom");
        // The fan is made 1000 ms newer than the TV. getAllDevices then lists it at index 0 and
        // the TV at index 1, so the order is newest first.
        fan.createTime = tv.createTime + 1000;
        fan.rowId = (int) devices.insert(fan);
        tv.isOn = true;
        tv.title = "我的电视";
        devices.update(tv);
        ArrayList<DeviceEntity> all = devices.getAllDevices();
        assertEquals("dev-2", all.get(0).deviceId);
        assertTrue(all.get(1).isOn);
        assertEquals("我的电视", all.get(1).title);
        devices.deleteById(fan.rowId);
        assertEquals(1, devices.getAllDevices().size());
        // A brand name known under TV yields null under AC, so lookups are keyed by name and type
        // together.
        assertNull(brands.findByNameAndDeviceType("海信", "AC"));
    }

    @Test
    public void stbRegionsOperatorsAndBrands() {
        StbDataService service = new StbDataService(context);

        List provinces = service.getProvinces();
        assertEquals(4, provinces.size());
        Province guangdong = null;
        for (Object item : provinces) {
            if ("广东省".equals(((Province) item).getProvinceName())) {
                guangdong = (Province) item;
            }
        }
        // If the province were missing, guangdong would stay null and this line would throw a
        // NullPointerException instead of failing an assertion.
        List cities = service.getCities(guangdong.getProvinceId());
        assertEquals(2, cities.size());
        City shenzhen = (City) cities.get(1);
        assertEquals("深圳市", shenzhen.getName());

        // queryOperators takes names rather than ids. Three operators come back: the first has
        // type 0 and spid "sp440300", and the last has type 1.
        ArrayList operators = service.queryOperators("广东省", "深圳市");
        assertEquals(3, operators.size());
        Operator cable = (Operator) operators.get(0);
        assertEquals(0, cable.getType());
        assertEquals("sp440300", cable.getSpid());
        assertEquals(1, ((Operator) operators.get(2)).getType());

        AppDatabase db = AppDatabase.getDatabase(context);
        assertEquals(4, db.getStbBrandDao().countStbBrands());
        // Two of the four stored set-top box brands are popular, and a fixed name comes first.
        ArrayList hot = service.getPopularStbBrands();
        assertEquals(2, hot.size());
        assertEquals("华为", ((Brand) hot.get(0)).name);
    }
}
