/*
 * Keeps one shared table that maps product id strings to an integer accuracy value, with a
 * built-in default set and runtime overrides. Callers get the single object through getInstance,
 * then read with getProductAccuracy or write with updateProductAccuracy. Both methods fill the
 * table with the defaults the first time they find it missing or empty, so no separate setup call
 * is needed. Reads fall back to 6 whenever an id cannot be resolved, and any lookup exception is
 * reported to Firebase Crashlytics instead of being thrown.
 */
package com.soldevan.trading.utils;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;

public class ProductAccuracyUtils {
    /**
     * Lazily created shared object; volatile makes the double-checked locking in getInstance work,
     * so another thread never sees a reference to a half-built object.
     */
    private static volatile ProductAccuracyUtils instance;
    /**
     * Null until the first read or write fills it from initProductAccuracy; after that it holds
     * the defaults plus every accepted update, which overwrite entries in place.
     */
    private HashMap<String,Integer> productAccuracy;
    /**
     * Private so that getInstance is the only way to get the object.
     */
    private ProductAccuracyUtils(){

    }
    
    /**
     * Returns the same object on every call, creating it on first use.
     */
    public static ProductAccuracyUtils getInstance(){
        // The first check skips the lock once the object exists; the second check inside the lock
        // stops two threads that both saw null from each creating an object.
        if (instance == null) {
            synchronized (ProductAccuracyUtils.class){
                if (instance == null) {
                    instance = new ProductAccuracyUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Records an accuracy for one product, replacing any default or earlier value for that id.
     */
    public void updateProductAccuracy(String productId,int accuracy){
        // Calls with a null or empty id, or with an accuracy of zero or less, are ignored and
        // leave the table unchanged.
        if(!TextUtils.isEmpty(productId) && accuracy>0){
            // The defaults are loaded before the put, so an update made before any read is kept
            // rather than wiped by a later lazy init. Once loaded, the table is never empty again,
            // so later calls skip this step.
            if (productAccuracy==null || productAccuracy.isEmpty()) {
                initProductAccuracy();
            }
            // Example: updateProductAccuracy("fx_oeurusd", 5) replaces the default 6, and later
            // reads of that id return 5.
            productAccuracy.put(productId,accuracy);
        }
    }

    // Unknown or empty product ids fall back to 6 decimal places
    public int getProductAccuracy(String productId){
        // An empty id returns before touching the table, so a read like this never triggers the
        // lazy init.
        if(TextUtils.isEmpty(productId)){
            return 6;
        }
        // Same lazy fill as in updateProductAccuracy, so the first read also sees the defaults.
        if (productAccuracy==null || productAccuracy.isEmpty()) {
            initProductAccuracy();
        }
        try {
            // Checking containsKey and then testing the value for null means an id that is absent,
            // or that maps to a null value, drops through to the fallback of 6 rather than
            // unboxing null.
            if(productAccuracy.containsKey(productId)){
                Integer accuracy = productAccuracy.get(productId);
                // Example: "fx_susdjpy" is stored as 4, so it returns 4 here; an id that is not in
                // the table returns 6 from the final line.
                if(accuracy!=null) return accuracy;
            }
        }catch (Exception e){
            // The failure is recorded and not rethrown, so the caller still gets the fallback
            // value below.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Reached for ids that are missing, mapped to null, or whose lookup threw.
        return 6;
    }


    /**
     * Replaces the table with a new map holding only the built-in defaults, so it would also drop
     * earlier updates if it ran on a non-empty table. Both public methods call it only when the
     * table is null or empty.
     */
    private void initProductAccuracy() {
        // A new map is assigned, not cleared and refilled, so this step starts from a table with
        // no entries.
        productAccuracy=new HashMap<String,Integer>();
        // Each default is a plain put, so if the same id appeared twice in this list, the later
        // line's value would be the one kept.
        productAccuracy.put("fx_saudcad",6);
        productAccuracy.put("fx_saudchf",6);
        productAccuracy.put("fx_saudjpy",4);
        productAccuracy.put("fx_saudnzd",6);
        productAccuracy.put("fx_saudusd",6);
        productAccuracy.put("fx_sbch",5);
        productAccuracy.put("fx_sbchusdt",5);
        productAccuracy.put("fx_sbitcoin",3);
        productAccuracy.put("fx_sbtcusd",6);
        productAccuracy.put("fx_scadchf",6);
        productAccuracy.put("fx_scadjpy",4);
        productAccuracy.put("fx_schfjpy",4);
        productAccuracy.put("fx_seos",6);
        productAccuracy.put("fx_seosusdt",6);
        productAccuracy.put("fx_sethbtc",6);
        productAccuracy.put("fx_sethereum",4);
        productAccuracy.put("fx_sethusd",6);
        productAccuracy.put("fx_seuraud",6);
        productAccuracy.put("fx_seurcad",6);
        productAccuracy.put("fx_seurchf",6);
        productAccuracy.put("fx_seurgbp",6);
        productAccuracy.put("fx_seurjpy",4);
        productAccuracy.put("fx_seurnzd",6);
        productAccuracy.put("fx_seurrub",5);
        productAccuracy.put("fx_seurusd",6);
        productAccuracy.put("fx_sfb",6);
        productAccuracy.put("fx_sgbpaud",6);
        productAccuracy.put("fx_sgbpcad",6);
        productAccuracy.put("fx_sgbpchf",6);
        productAccuracy.put("fx_sgbpjpy",4);
        productAccuracy.put("fx_sgbpnzd",6);
        productAccuracy.put("fx_sgbpusd",6);
        productAccuracy.put("fx_sltcusd",6);
        productAccuracy.put("fx_slitecoin",5);
        productAccuracy.put("fx_snzdcad",6);
        productAccuracy.put("fx_snzdchf",6);
        productAccuracy.put("fx_snzdjpy",4);
        productAccuracy.put("fx_snzdusd",6);
        productAccuracy.put("fx_susdcad",6);
        productAccuracy.put("fx_susdchf",6);
        productAccuracy.put("fx_susdjpy",4);
        productAccuracy.put("fx_susdmxn",5);
        productAccuracy.put("fx_susdnok",6);
        productAccuracy.put("fx_susdrub",5);
        productAccuracy.put("fx_susdsgd",6);
        productAccuracy.put("fx_susdtry",5);
        productAccuracy.put("fx_sxlm",6);
        productAccuracy.put("fx_sxlmusdt",6);
        productAccuracy.put("fx_sxrpusd",6);
        // Ids in this method use the prefixes fx_, cmd_, idx_ and stk_; lookups match the full
        // string exactly and are case-sensitive, so a caller must pass the id in exactly this
        // form.
        productAccuracy.put("cmd_xauusd",3);
        productAccuracy.put("cmd_xagusd",5);

        // Ids here follow a different naming pattern from those above and are separate keys. For
        // example, "fx_oeurjpy" is 6 while "fx_seurjpy" is 4, so near-identical ids can carry
        // different defaults.
        productAccuracy.put("fx_oeurgbp",6);
        productAccuracy.put("fx_ousdchf",6);
        productAccuracy.put("fx_oeurjpy",6);
        productAccuracy.put("fx_onzdusd",6);
        productAccuracy.put("fx_oaudcad",6);
        productAccuracy.put("fx_oeurusd",6);
        productAccuracy.put("fx_ousdsgd",6);
        productAccuracy.put("fx_ousdinr",4);
        productAccuracy.put("fx_ogbpusd",6);
        productAccuracy.put("fx_ousdjpy",5);
        productAccuracy.put("fx_ousdhkd",6);
        productAccuracy.put("fx_ogbpjpy",6);
        productAccuracy.put("fx_seurczk",6);
        productAccuracy.put("fx_seurdkk",6);
        productAccuracy.put("fx_seurhkd",6);
        productAccuracy.put("fx_seurhuf",6);
        productAccuracy.put("fx_seurmxn",6);
        productAccuracy.put("fx_seurnok",6);
        productAccuracy.put("fx_seurpln",6);
        productAccuracy.put("fx_seurron",6);
        productAccuracy.put("fx_seursek",6);
        productAccuracy.put("fx_seursgd",6);
        productAccuracy.put("fx_seurtry",6);
        productAccuracy.put("fx_seurzar",6);
        productAccuracy.put("fx_sgbpczk",6);
        productAccuracy.put("fx_sgbpdkk",6);
        productAccuracy.put("fx_sgbphkd",6);
        productAccuracy.put("fx_sgbphuf",6);
        productAccuracy.put("fx_sgbpmxn",6);
        productAccuracy.put("fx_sgbpnok",6);
        productAccuracy.put("fx_sgbppln",6);
        productAccuracy.put("fx_sgbpsek",6);
        productAccuracy.put("fx_sgbpsgd",6);
        productAccuracy.put("fx_sgbptry",6);
        productAccuracy.put("fx_sgbpzar",6);
        productAccuracy.put("fx_snoksek",6);
        productAccuracy.put("fx_snzdsgd",6);
        productAccuracy.put("fx_susdcnh",6);
        productAccuracy.put("fx_susdczk",6);
        productAccuracy.put("fx_susddkk",6);
        productAccuracy.put("fx_susdhkd",6);
        productAccuracy.put("fx_susdhuf",6);
        productAccuracy.put("fx_susdils",6);
        productAccuracy.put("fx_susdpln",6);
        productAccuracy.put("fx_susdron",6);
        productAccuracy.put("fx_susdsek",6);
        productAccuracy.put("fx_susdthb",6);
        productAccuracy.put("fx_susdzar",6);
        // Index ids share the same table and the same fallback of 6 as the currency ids.
        productAccuracy.put("idx_ous100",6);
        productAccuracy.put("idx_ous30",6);
        productAccuracy.put("fx_openusd",6);
        productAccuracy.put("fx_ousdbrl",6);
        productAccuracy.put("fx_ousdmxn",6);
        productAccuracy.put("fx_ousousd",6);
        // Values in this table range from 3 to 6, and every one of them passes the
        // greater-than-zero check that updateProductAccuracy applies to overrides.
        productAccuracy.put("fx_obtcusd",4);
        productAccuracy.put("fx_ocardano",6);
        productAccuracy.put("fx_odogecoin",6);
        productAccuracy.put("fx_osolusd",6);
        productAccuracy.put("fx_otronusd",6);
        productAccuracy.put("cmd_oukousd",4);
        productAccuracy.put("idx_ous500",6);
        productAccuracy.put("cmd_oxagusd",6);
        productAccuracy.put("cmd_oxauusd",6);
        productAccuracy.put("stk_oapple",6);
        productAccuracy.put("stk_otesla",6);
        productAccuracy.put("stk_ogoogle",6);
        productAccuracy.put("stk_ometa",6);
        productAccuracy.put("stk_oamazon",6);
        productAccuracy.put("fx_oethusd",4);
        productAccuracy.put("fx_ousdcop",6);
        productAccuracy.put("idx_oaus200",6);
        productAccuracy.put("idx_oeu50",6);
        productAccuracy.put("idx_ofr40",6);
        productAccuracy.put("idx_oger30",6);
        productAccuracy.put("idx_ohk33",6);
        productAccuracy.put("idx_ojp225",6);
        productAccuracy.put("idx_osp35",6);
        productAccuracy.put("idx_ouk100",6);
        productAccuracy.put("stk_ofb",6);
        productAccuracy.put("fx_ogala",6);
        productAccuracy.put("fx_oarbusd",6);
        productAccuracy.put("fx_olink",5);

        productAccuracy.put("fx_owif",6);
        productAccuracy.put("fx_ofloki",6);
        productAccuracy.put("fx_odash",5);
        productAccuracy.put("fx_oimx",6);

        productAccuracy.put("fx_oicp",5);
        productAccuracy.put("fx_odotsgd",6);
        productAccuracy.put("fx_ojupiter",6);
        productAccuracy.put("fx_owld",6);

        // Ids may contain digits, as here; they are treated as opaque strings.
        productAccuracy.put("fx_o1000sats",6);
        productAccuracy.put("fx_onzdjpy",5);
        productAccuracy.put("fx_oordi",5);
        productAccuracy.put("fx_opepe",6);

        productAccuracy.put("fx_obch",4);
        productAccuracy.put("fx_oiota",6);
        productAccuracy.put("fx_oeurthb",5);
        productAccuracy.put("fx_ousdthb",5);

        productAccuracy.put("fx_ojpythb",4);
        productAccuracy.put("cmd_oxauxag",5);
        productAccuracy.put("fx_oaudchf",6);
        productAccuracy.put("fx_oaudjpy",5);


        productAccuracy.put("fx_oaudnzd",6);
        productAccuracy.put("fx_oaudusd",6);
        productAccuracy.put("fx_obeam",6);
        productAccuracy.put("fx_obonk",6);

        productAccuracy.put("fx_ocadchf",6);
        productAccuracy.put("fx_ocadjpy",4);
        productAccuracy.put("fx_ochfjpy",4);
        productAccuracy.put("fx_ochfnok",5);

        productAccuracy.put("fx_ocosmos",6);
        productAccuracy.put("fx_oeos",6);
        productAccuracy.put("fx_oeuraud",6);
        productAccuracy.put("fx_oeurcad",6);

        productAccuracy.put("fx_oeurchf",6);
        productAccuracy.put("fx_oeurnzd",6);
        productAccuracy.put("fx_ogbpaud",6);
        productAccuracy.put("fx_ogbpcad",6);

        productAccuracy.put("fx_ogbpchf",6);
        productAccuracy.put("fx_ogbpnzd",6);
        productAccuracy.put("fx_ograph",6);
        productAccuracy.put("fx_ohmstr",6);

        productAccuracy.put("fx_oinj",5);
        productAccuracy.put("fx_oltcn",5);
        productAccuracy.put("fx_omana",6);
        productAccuracy.put("fx_omatic",6);

        productAccuracy.put("fx_onear",6);
        productAccuracy.put("fx_onokjpy",5);
        productAccuracy.put("fx_onot",6);
        productAccuracy.put("fx_onzdcad",6);

        productAccuracy.put("fx_onzdchf",6);
        productAccuracy.put("fx_opyth",6);
        productAccuracy.put("fx_oripple",6);
        productAccuracy.put("fx_oronin",6);

        productAccuracy.put("fx_osand",6);
        productAccuracy.put("fx_osei",6);
        productAccuracy.put("fx_ostacks",6);
        productAccuracy.put("fx_otia",6);

        productAccuracy.put("fx_oton",5);
        productAccuracy.put("fx_ousdcad",6);
        productAccuracy.put("fx_ousdnok",5);
        productAccuracy.put("fx_ousdpln",6);

        productAccuracy.put("fx_ousdsek",5);
        productAccuracy.put("fx_ousdtry",5);
        productAccuracy.put("fx_ousdzar",5);
        // Combined ids like this one are separate keys and do not derive their value from the ids
        // that make them up.
        productAccuracy.put("idx_oger30uk100",6);

        productAccuracy.put("idx_ojpyidx",4);
        productAccuracy.put("idx_ous30jp225",4);
        productAccuracy.put("idx_ous100jp225",5);
        productAccuracy.put("idx_ous500jp225",5);

        // One of the few defaults of 3, together with "fx_sbitcoin" and "cmd_xauusd".
        productAccuracy.put("idx_ous2000",3);
        productAccuracy.put("idx_ousdidx",4);
        productAccuracy.put("stk_oaig",5);
        productAccuracy.put("stk_oamznebay",6);

        productAccuracy.put("stk_oamznhbbd",6);
        productAccuracy.put("stk_obaidu",5);
        productAccuracy.put("stk_ociti",5);
        productAccuracy.put("stk_ococacola",5);

        productAccuracy.put("stk_ogoogmsft",6);
        productAccuracy.put("stk_ogs",4);
        productAccuracy.put("stk_ohbbd",5);
        productAccuracy.put("stk_ointcibm",6);

        productAccuracy.put("stk_ointel",5);
        productAccuracy.put("stk_ojpm",4);
        productAccuracy.put("stk_omcd",4);
        productAccuracy.put("stk_ometagoog",6);

        productAccuracy.put("stk_oms",4);
        productAccuracy.put("stk_omsft",6);
        productAccuracy.put("stk_omsftaapl",6);
        productAccuracy.put("stk_onflxamzn",6);

        productAccuracy.put("stk_onike",5);
        productAccuracy.put("stk_onvdaamd",6);
        productAccuracy.put("stk_osnap",5);
        // Last default. An id added here appears for any caller that reads after the first lazy
        // fill, while runtime updates still take precedence over it.
        productAccuracy.put("stk_otslaf",5);

    }
}
