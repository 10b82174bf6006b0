/*
 * Maps product codes to icon drawable resource ids and shows them. getProductIcon looks the code
 * up in a table built on first use, then falls back to StringUtil.getImgResource, and finally to
 * the launcher icon. showProductIcon uses that result to choose its path: a real local icon goes
 * to the caller's callback, and anything else is downloaded from the application's product host
 * into the ImageView through GDTool. One shared instance comes from getInstance, so every caller
 * reads the same table, and calling initProductAccuracy swaps the whole table for a fresh one.
 */
package com.soldevan.trading.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.soldevan.trading.R;
import com.soldevan.trading.baselib.utils.GDTool;
import com.soldevan.trading.baselib.utils.StringUtil;
import com.soldevan.trading.iter.ILoadImageCallBack;
import com.soldevan.trading.ui.base.LaliApplication;

import java.util.HashMap;

public class ProductIconUtils {

    /**
     * The single shared instance, created on the first getInstance call and never replaced
     * afterwards.
     */
    private static ProductIconUtils productIconUtils;

    private ProductIconUtils() {

    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both passed the outer check from each creating an
     * instance.
     */
    public static ProductIconUtils getInstance() {
        if (productIconUtils == null) {
            synchronized (ProductIconUtils.class) {
                if (productIconUtils == null) {
                    productIconUtils = new ProductIconUtils();
                }
            }
        }
        return productIconUtils;
    }

    /**
     * Keys are exact product codes and values are R.mipmap ids. It stays null until the first
     * non-empty lookup or an explicit initProductAccuracy call.
     */
    private HashMap<String, Integer> productIconMap;//映射本地产品图片

    /**
     * Returns the drawable to show for a product code and never returns zero or a negative id. For
     * example, "fx_seurusd" is found in the table and returns R.mipmap.fx_seurusd. An unknown code
     * goes to StringUtil.getImgResource, and if that yields 0 or less, R.mipmap.ic_launcher comes
     * back. Callers such as showProductIcon treat ic_launcher as "no local icon".
     */
    public int getProductIcon(String product) {
        // A null or empty code returns the launcher icon before the table is ever built.
        if (TextUtils.isEmpty(product)) {
            return R.mipmap.ic_launcher;
        }
        // Builds the table lazily on first use. The empty check also rebuilds it, but
        // initProductAccuracy always adds entries, so after one build this branch is not taken
        // again.
        if (productIconMap == null || productIconMap.isEmpty()) {
            initProductAccuracy();
        }
        // Any exception during the lookup is reported to Crashlytics instead of being thrown.
        // Control then falls through to the name-based fallback below, so the caller still gets an
        // icon id.
        try {
            if (productIconMap.containsKey(product)) {
                Integer res = productIconMap.get(product);
                // A key that is present but mapped to null is treated like a missing key and goes
                // to the fallback.
                if (res != null) {
                    return res;
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Second source for codes the table does not list; a result of zero or below counts as not
        // found.
        int res = StringUtil.getImgResource(product);
        return res <= 0 ? R.mipmap.ic_launcher : res;
    }

    /**
     * Assigns a brand new map first and then fills it, so any earlier table and its entries are
     * discarded. Keys are compared as exact, case-sensitive strings, so "FX_SEURUSD" would miss.
     * In every entry the key matches the resource name. Putting the same key twice keeps only the
     * later value. A new product icon needs its mipmap resource plus one line here, or it must be
     * resolvable by StringUtil.getImgResource.
     */
    public void initProductAccuracy() {
        this.productIconMap = new HashMap<>();
        // Keys in this first run carry an s after the category prefix. The two commodity entries
        // at the end have no letter.
        productIconMap.put("fx_saudcad", R.mipmap.fx_saudcad);
        productIconMap.put("fx_saudchf", R.mipmap.fx_saudchf);
        productIconMap.put("fx_saudjpy", R.mipmap.fx_saudjpy);
        productIconMap.put("fx_saudnzd", R.mipmap.fx_saudnzd);
        productIconMap.put("fx_saudusd", R.mipmap.fx_saudusd);
        productIconMap.put("fx_sbch", R.mipmap.fx_sbch);
        productIconMap.put("fx_sbchusdt", R.mipmap.fx_sbchusdt);
        productIconMap.put("fx_sbitcoin", R.mipmap.fx_sbitcoin);
        productIconMap.put("fx_sbtcusd", R.mipmap.fx_sbtcusd);
        productIconMap.put("fx_scadchf", R.mipmap.fx_scadchf);
        productIconMap.put("fx_scadjpy", R.mipmap.fx_scadjpy);
        productIconMap.put("fx_schfjpy", R.mipmap.fx_schfjpy);
        productIconMap.put("fx_seos", R.mipmap.fx_seos);
        productIconMap.put("fx_seosusdt", R.mipmap.fx_seosusdt);
        productIconMap.put("fx_sethbtc", R.mipmap.fx_sethbtc);
        productIconMap.put("fx_sethereum", R.mipmap.fx_sethereum);
        productIconMap.put("fx_sethusd", R.mipmap.fx_sethusd);
        productIconMap.put("fx_seuraud", R.mipmap.fx_seuraud);
        productIconMap.put("fx_seurcad", R.mipmap.fx_seurcad);
        productIconMap.put("fx_seurchf", R.mipmap.fx_seurchf);
        productIconMap.put("fx_seurgbp", R.mipmap.fx_seurgbp);
        productIconMap.put("fx_seurjpy", R.mipmap.fx_seurjpy);
        productIconMap.put("fx_seurnzd", R.mipmap.fx_seurnzd);
        productIconMap.put("fx_seurrub", R.mipmap.fx_seurrub);
        productIconMap.put("fx_seurusd", R.mipmap.fx_seurusd);
        productIconMap.put("fx_sfb", R.mipmap.fx_sfb);
        productIconMap.put("fx_sgbpaud", R.mipmap.fx_sgbpaud);
        productIconMap.put("fx_sgbpcad", R.mipmap.fx_sgbpcad);
        productIconMap.put("fx_sgbpchf", R.mipmap.fx_sgbpchf);
        productIconMap.put("fx_sgbpjpy", R.mipmap.fx_sgbpjpy);
        productIconMap.put("fx_sgbpnzd", R.mipmap.fx_sgbpnzd);
        productIconMap.put("fx_sgbpusd", R.mipmap.fx_sgbpusd);
        productIconMap.put("fx_sltcusd", R.mipmap.fx_sltcusd);
        productIconMap.put("fx_slitecoin", R.mipmap.fx_slitecoin);
        productIconMap.put("fx_snzdcad", R.mipmap.fx_snzdcad);
        productIconMap.put("fx_snzdchf", R.mipmap.fx_snzdchf);
        productIconMap.put("fx_snzdjpy", R.mipmap.fx_snzdjpy);
        productIconMap.put("fx_snzdusd", R.mipmap.fx_snzdusd);
        productIconMap.put("fx_susdcad", R.mipmap.fx_susdcad);
        productIconMap.put("fx_susdchf", R.mipmap.fx_susdchf);
        productIconMap.put("fx_susdjpy", R.mipmap.fx_susdjpy);
        productIconMap.put("fx_susdmxn", R.mipmap.fx_susdmxn);
        productIconMap.put("fx_susdnok", R.mipmap.fx_susdnok);
        productIconMap.put("fx_susdrub", R.mipmap.fx_susdrub);
        productIconMap.put("fx_susdsgd", R.mipmap.fx_susdsgd);
        productIconMap.put("fx_susdtry", R.mipmap.fx_susdtry);
        productIconMap.put("fx_sxlm", R.mipmap.fx_sxlm);
        productIconMap.put("fx_sxlmusdt", R.mipmap.fx_sxlmusdt);
        productIconMap.put("fx_sxrpusd", R.mipmap.fx_sxrpusd);
        productIconMap.put("cmd_xauusd", R.mipmap.cmd_xauusd);
        productIconMap.put("cmd_xagusd", R.mipmap.cmd_xagusd);

        // From here on most keys carry an o after the category prefix, and a few more s-prefixed
        // codes are mixed in. Both forms are looked up independently, so each code a product can
        // be requested with needs its own entry.
        productIconMap.put("fx_oeurgbp", R.mipmap.fx_oeurgbp);
        productIconMap.put("fx_ousdchf", R.mipmap.fx_ousdchf);
        productIconMap.put("fx_oeurjpy", R.mipmap.fx_oeurjpy);
        productIconMap.put("fx_onzdusd", R.mipmap.fx_onzdusd);
        productIconMap.put("fx_oaudcad", R.mipmap.fx_oaudcad);
        productIconMap.put("fx_oeurusd", R.mipmap.fx_oeurusd);
        productIconMap.put("fx_ousdsgd", R.mipmap.fx_ousdsgd);
        productIconMap.put("fx_ousdinr", R.mipmap.fx_ousdinr);
        productIconMap.put("fx_ogbpusd", R.mipmap.fx_ogbpusd);
        productIconMap.put("fx_ousdjpy", R.mipmap.fx_ousdjpy);
        productIconMap.put("fx_ousdhkd", R.mipmap.fx_ousdhkd);
        productIconMap.put("fx_ogbpjpy", R.mipmap.fx_ogbpjpy);
        productIconMap.put("fx_seurczk", R.mipmap.fx_seurczk);
        productIconMap.put("fx_seurdkk", R.mipmap.fx_seurdkk);
        productIconMap.put("fx_seurhkd", R.mipmap.fx_seurhkd);
        productIconMap.put("fx_seurhuf", R.mipmap.fx_seurhuf);
        productIconMap.put("fx_seurmxn", R.mipmap.fx_seurmxn);
        productIconMap.put("fx_seurnok", R.mipmap.fx_seurnok);
        productIconMap.put("fx_seurpln", R.mipmap.fx_seurpln);
        productIconMap.put("fx_seurron", R.mipmap.fx_seurron);
        productIconMap.put("fx_seursek", R.mipmap.fx_seursek);
        productIconMap.put("fx_seursgd", R.mipmap.fx_seursgd);
        productIconMap.put("fx_seurtry", R.mipmap.fx_seurtry);
        productIconMap.put("fx_seurzar", R.mipmap.fx_seurzar);
        productIconMap.put("fx_sgbpczk", R.mipmap.fx_sgbpczk);
        productIconMap.put("fx_sgbpdkk", R.mipmap.fx_sgbpdkk);
        productIconMap.put("fx_sgbphkd", R.mipmap.fx_sgbphkd);
        productIconMap.put("fx_sgbphuf", R.mipmap.fx_sgbphuf);
        productIconMap.put("fx_sgbpmxn", R.mipmap.fx_sgbpmxn);
        productIconMap.put("fx_sgbpnok", R.mipmap.fx_sgbpnok);
        productIconMap.put("fx_sgbppln", R.mipmap.fx_sgbppln);
        productIconMap.put("fx_sgbpsek", R.mipmap.fx_sgbpsek);
        productIconMap.put("fx_sgbpsgd", R.mipmap.fx_sgbpsgd);
        productIconMap.put("fx_sgbptry", R.mipmap.fx_sgbptry);
        productIconMap.put("fx_sgbpzar", R.mipmap.fx_sgbpzar);
        productIconMap.put("fx_snoksek", R.mipmap.fx_snoksek);
        productIconMap.put("fx_snzdsgd", R.mipmap.fx_snzdsgd);
        productIconMap.put("fx_susdcnh", R.mipmap.fx_susdcnh);
        productIconMap.put("fx_susdczk", R.mipmap.fx_susdczk);
        productIconMap.put("fx_susddkk", R.mipmap.fx_susddkk);
        productIconMap.put("fx_susdhkd", R.mipmap.fx_susdhkd);
        productIconMap.put("fx_susdhuf", R.mipmap.fx_susdhuf);
        productIconMap.put("fx_susdils", R.mipmap.fx_susdils);
        productIconMap.put("fx_susdpln", R.mipmap.fx_susdpln);
        productIconMap.put("fx_susdron", R.mipmap.fx_susdron);
        productIconMap.put("fx_susdsek", R.mipmap.fx_susdsek);
        productIconMap.put("fx_susdthb", R.mipmap.fx_susdthb);
        productIconMap.put("fx_susdzar", R.mipmap.fx_susdzar);
        // Categories share one flat map; the prefixes fx_, cmd_, idx_ and stk_ are only part of
        // the key string and are not parsed anywhere here.
        productIconMap.put("idx_ous100", R.mipmap.idx_ous100);
        productIconMap.put("idx_ous30", R.mipmap.idx_ous30);
        productIconMap.put("fx_openusd", R.mipmap.fx_openusd);
        productIconMap.put("fx_ousdbrl", R.mipmap.fx_ousdbrl);
        productIconMap.put("fx_ousdmxn", R.mipmap.fx_ousdmxn);
        productIconMap.put("fx_ousousd", R.mipmap.fx_ousousd);
        productIconMap.put("fx_obtcusd", R.mipmap.fx_obtcusd);
        productIconMap.put("fx_ocardano", R.mipmap.fx_ocardano);
        productIconMap.put("fx_odogecoin", R.mipmap.fx_odogecoin);
        productIconMap.put("fx_osolusd", R.mipmap.fx_osolusd);
        productIconMap.put("fx_otronusd", R.mipmap.fx_otronusd);
        productIconMap.put("cmd_oukousd", R.mipmap.cmd_oukousd);
        productIconMap.put("idx_ous500", R.mipmap.idx_ous500);
        productIconMap.put("cmd_oxagusd", R.mipmap.cmd_oxagusd);
        productIconMap.put("cmd_oxauusd", R.mipmap.cmd_oxauusd);
        productIconMap.put("stk_oapple", R.mipmap.stk_oapple);
        productIconMap.put("stk_otesla", R.mipmap.stk_otesla);
        productIconMap.put("stk_ogoogle", R.mipmap.stk_ogoogle);
        productIconMap.put("stk_ometa", R.mipmap.stk_ometa);
        productIconMap.put("stk_oamazon", R.mipmap.stk_oamazon);
        productIconMap.put("fx_oethusd", R.mipmap.fx_oethusd);
        productIconMap.put("fx_ousdcop", R.mipmap.fx_ousdcop);
        productIconMap.put("idx_oaus200", R.mipmap.idx_oaus200);
        productIconMap.put("idx_oeu50", R.mipmap.idx_oeu50);
        productIconMap.put("idx_ofr40", R.mipmap.idx_ofr40);
        productIconMap.put("idx_oger30", R.mipmap.idx_oger30);
        productIconMap.put("idx_ohk33", R.mipmap.idx_ohk33);
        productIconMap.put("idx_ojp225", R.mipmap.idx_ojp225);
        productIconMap.put("idx_osp35", R.mipmap.idx_osp35);
        productIconMap.put("idx_ouk100", R.mipmap.idx_ouk100);

        productIconMap.put("stk_ofb", R.mipmap.stk_ofb);
        productIconMap.put("fx_ogala", R.mipmap.fx_ogala);
        productIconMap.put("fx_oarbusd", R.mipmap.fx_oarbusd);
        productIconMap.put("fx_olink", R.mipmap.fx_olink);
        productIconMap.put("fx_owif", R.mipmap.fx_owif);
        productIconMap.put("fx_ofloki", R.mipmap.fx_ofloki);
        productIconMap.put("fx_odash", R.mipmap.fx_odash);
        productIconMap.put("fx_oimx", R.mipmap.fx_oimx);
        productIconMap.put("fx_oicp", R.mipmap.fx_oicp);
        productIconMap.put("fx_odotsgd", R.mipmap.fx_odotsgd);
        productIconMap.put("fx_ojupiter", R.mipmap.fx_ojupiter);
        productIconMap.put("fx_owld", R.mipmap.fx_owld);
        productIconMap.put("fx_o1000sats", R.mipmap.fx_o1000sats);
        productIconMap.put("fx_onzdjpy", R.mipmap.fx_onzdjpy);
        productIconMap.put("fx_oordi", R.mipmap.fx_oordi);
        productIconMap.put("fx_opepe", R.mipmap.fx_opepe);
        productIconMap.put("fx_obch", R.mipmap.fx_obch);
        productIconMap.put("fx_oiota", R.mipmap.fx_oiota);
        productIconMap.put("fx_oeurthb", R.mipmap.fx_oeurthb);
        productIconMap.put("fx_ousdthb", R.mipmap.fx_ousdthb);
        productIconMap.put("fx_ojpythb", R.mipmap.fx_ojpythb);
        productIconMap.put("cmd_oxauxag", R.mipmap.cmd_oxauxag);
        productIconMap.put("fx_oaudchf", R.mipmap.fx_oaudchf);
        productIconMap.put("fx_oaudjpy", R.mipmap.fx_oaudjpy);
        productIconMap.put("fx_oaudnzd", R.mipmap.fx_oaudnzd);
        productIconMap.put("fx_oaudusd", R.mipmap.fx_oaudusd);
        productIconMap.put("fx_obeam", R.mipmap.fx_obeam);
        productIconMap.put("fx_obonk", R.mipmap.fx_obonk);
        productIconMap.put("fx_ocadchf", R.mipmap.fx_ocadchf);
        productIconMap.put("fx_ocadjpy", R.mipmap.fx_ocadjpy);
        productIconMap.put("fx_ochfjpy", R.mipmap.fx_ochfjpy);
        productIconMap.put("fx_ochfnok", R.mipmap.fx_ochfnok);
        productIconMap.put("fx_ocosmos", R.mipmap.fx_ocosmos);
        productIconMap.put("fx_oeos", R.mipmap.fx_oeos);
        productIconMap.put("fx_oeuraud", R.mipmap.fx_oeuraud);
        productIconMap.put("fx_oeurcad", R.mipmap.fx_oeurcad);
        productIconMap.put("fx_oeurchf", R.mipmap.fx_oeurchf);
        productIconMap.put("fx_oeurnzd", R.mipmap.fx_oeurnzd);
        productIconMap.put("fx_ogbpaud", R.mipmap.fx_ogbpaud);
        productIconMap.put("fx_ogbpcad", R.mipmap.fx_ogbpcad);
        productIconMap.put("fx_ogbpchf", R.mipmap.fx_ogbpchf);
        productIconMap.put("fx_ogbpnzd", R.mipmap.fx_ogbpnzd);
        productIconMap.put("fx_ograph", R.mipmap.fx_ograph);
        productIconMap.put("fx_ohmstr", R.mipmap.fx_ohmstr);
        productIconMap.put("fx_oinj", R.mipmap.fx_oinj);
        productIconMap.put("fx_oltcn", R.mipmap.fx_oltcn);
        productIconMap.put("fx_omana", R.mipmap.fx_omana);
        productIconMap.put("fx_omatic", R.mipmap.fx_omatic);
        productIconMap.put("fx_onear", R.mipmap.fx_onear);
        productIconMap.put("fx_onokjpy", R.mipmap.fx_onokjpy);
        productIconMap.put("fx_onot", R.mipmap.fx_onot);
        productIconMap.put("fx_onzdcad", R.mipmap.fx_onzdcad);
        productIconMap.put("fx_onzdchf", R.mipmap.fx_onzdchf);
        productIconMap.put("fx_opyth", R.mipmap.fx_opyth);
        productIconMap.put("fx_oripple", R.mipmap.fx_oripple);
        productIconMap.put("fx_oronin", R.mipmap.fx_oronin);
        productIconMap.put("fx_osand", R.mipmap.fx_osand);
        productIconMap.put("fx_osei", R.mipmap.fx_osei);
        productIconMap.put("fx_ostacks", R.mipmap.fx_ostacks);
        productIconMap.put("fx_otia", R.mipmap.fx_otia);
        productIconMap.put("fx_oton", R.mipmap.fx_oton);
        productIconMap.put("fx_ousdcad", R.mipmap.fx_ousdcad);
        productIconMap.put("fx_ousdnok", R.mipmap.fx_ousdnok);
        productIconMap.put("fx_ousdpln", R.mipmap.fx_ousdpln);
        productIconMap.put("fx_ousdsek", R.mipmap.fx_ousdsek);
        productIconMap.put("fx_ousdtry", R.mipmap.fx_ousdtry);
        productIconMap.put("fx_ousdzar", R.mipmap.fx_ousdzar);

        // Combined codes such as idx_ous30jp225 are single keys with their own resource, not built
        // from their parts.
        productIconMap.put("idx_oger30uk100", R.mipmap.idx_oger30uk100);
        productIconMap.put("idx_ojpyidx", R.mipmap.idx_ojpyidx);
        productIconMap.put("idx_ous30jp225", R.mipmap.idx_ous30jp225);
        productIconMap.put("idx_ous100jp225", R.mipmap.idx_ous100jp225);
        productIconMap.put("idx_ous500jp225", R.mipmap.idx_ous500jp225);
        productIconMap.put("idx_ous2000", R.mipmap.idx_ous2000);
        productIconMap.put("idx_ousdidx", R.mipmap.idx_ousdidx);

        // Last run of stock entries; like the others, each is found only by its full key.
        productIconMap.put("stk_oaig", R.mipmap.stk_oaig);
        productIconMap.put("stk_oamznebay", R.mipmap.stk_oamznebay);
        productIconMap.put("stk_oamznhbbd", R.mipmap.stk_oamznhbbd);
        productIconMap.put("stk_obaidu", R.mipmap.stk_obaidu);
        productIconMap.put("stk_ociti", R.mipmap.stk_ociti);
        productIconMap.put("stk_ococacola", R.mipmap.stk_ococacola);
        productIconMap.put("stk_ogoogmsft", R.mipmap.stk_ogoogmsft);
        productIconMap.put("stk_ogs", R.mipmap.stk_ogs);
        productIconMap.put("stk_ohbbd", R.mipmap.stk_ohbbd);
        productIconMap.put("stk_ointcibm", R.mipmap.stk_ointcibm);
        productIconMap.put("stk_ointel", R.mipmap.stk_ointel);
        productIconMap.put("stk_ojpm", R.mipmap.stk_ojpm);
        productIconMap.put("stk_omcd", R.mipmap.stk_omcd);
        productIconMap.put("stk_ometagoog", R.mipmap.stk_ometagoog);
        productIconMap.put("stk_oms", R.mipmap.stk_oms);
        productIconMap.put("stk_omsft", R.mipmap.stk_omsft);
        productIconMap.put("stk_omsftaapl", R.mipmap.stk_omsftaapl);
        productIconMap.put("stk_onflxamzn", R.mipmap.stk_onflxamzn);
        productIconMap.put("stk_onike", R.mipmap.stk_onike);
        productIconMap.put("stk_onvdaamd", R.mipmap.stk_onvdaamd);
        productIconMap.put("stk_osnap", R.mipmap.stk_osnap);
        productIconMap.put("stk_otslaf", R.mipmap.stk_otslaf);
    }

    /**
     * With no callback the method returns at once and does nothing, not even loading into the
     * ImageView. On the local path it only reports the resource id to callBack.onSuccessLocal and
     * leaves the ImageView to the caller. On the remote path GDTool loads the image and the
     * callback is not called.
     */
    public void showProductIcon(Context context, ImageView img, String productName, ILoadImageCallBack callBack) {
        if (callBack == null) {
            return;
        }
        int icon = getProductIcon(productName);
        // Checking for ic_launcher is what sends a product to the network. An empty productName,
        // or an unknown one with no local resource, resolves to ic_launcher in getProductIcon and
        // therefore takes the download branch.
        if (icon != 0 && icon != R.mipmap.ic_launcher) {
            callBack.onSuccessLocal(icon);
        } else {
            String host = LaliApplication.getLaliInstance().getProductHost();
            // The host and name are joined with no separator, so any path separator must already
            // be part of the host string. The launcher icon is passed to GDTool as the fallback
            // image.
            String url = host + productName + ".png";
            GDTool.getInstance().loadImageWithUrl(context, url, img, R.mipmap.ic_launcher);
        }
    }
}
