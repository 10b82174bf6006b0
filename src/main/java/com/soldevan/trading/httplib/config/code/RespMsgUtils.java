/*
 * Turns a response code string into a localized message taken from the library's string resources,
 * and returns an empty string whenever no message can be produced. getRespMsg gets the Resources
 * object through getResource, which reaches it by way of the InitLaliConfig singleton's context.
 * It then matches the code against a fixed set of string literals, each mapped to one R.string
 * entry. The context must be available from InitLaliConfig before a lookup can succeed; otherwise
 * the lookup throws, the exception is discarded, and the caller gets "". No state is held here, so
 * calls may come in any order and may be repeated.
 */
package com.soldevan.trading.httplib.config.code;

import android.content.res.Resources;
import android.text.TextUtils;

import com.soldevan.trading.httplib.config.InitLaliConfig;
import com.soldevan.trading.lanlib.R;

/**
 * Static-only helper with no fields, so each result depends only on the code passed in and the
 * Resources reached at call time.
 */
public class RespMsgUtils {

    /**
     * Resources are looked up again on every call rather than cached. No null checks are made: if
     * getInstance or getContext yields null, the chained call throws NullPointerException, and
     * only the try block in getRespMsg absorbs it.
     */
    private static Resources getResource() {
        return InitLaliConfig.getInstance().getContext().getResources();
    }

    /**
     * Returns the message for code, or "" when code is null or empty, when it matches no case, or
     * when any step throws. The result is never null on these paths, since msg starts as "" and is
     * replaced only by a getString result. Callers cannot tell an unknown code from a failed
     * lookup, because both give "".
     */
    public static String getRespMsg(String code)  {
        // Default result kept when nothing matches. Assignment happens only after getString
        // returns, so a throw part way through leaves this value untouched and a failure also
        // returns "".
        String msg = "";
        try {
            // Fetched inside the try so that a missing singleton or context becomes a caught
            // exception instead of reaching the caller.
            Resources resources = getResource();
            // The isEmpty check also guards the switch, since switching on a null String throws
            // NullPointerException. Matching is exact and case-sensitive through String.equals, so
            // " 10000" with a leading space, or "010000", falls through to default.
            if (resources != null && !TextUtils.isEmpty(code)) {
                // Each case maps one code to the resource named after it, except for three shared
                // pairs noted below. Codes absent from the list, such as "10209" or "10317", reach
                // default and yield "".
                switch (code) {
                    case "10000":
                        msg = resources.getString(R.string.resp_code_10000);
                        break;
                    // Fall-through: "10100" and "10101" both resolve to resp_code_10100, so
                    // editing that resource changes the message for both codes.
                    case "10100":
                    case "10101":
                        msg = resources.getString(R.string.resp_code_10100);
                        break;
                    case "10200":
                        msg = resources.getString(R.string.resp_code_10200);
                        break;
                    case "10201":
                        msg = resources.getString(R.string.resp_code_10201);
                        break;
                    case "10202":
                        msg = resources.getString(R.string.resp_code_10202);
                        break;
                    case "10203":
                        msg = resources.getString(R.string.resp_code_10203);
                        break;
                    case "10204":
                        msg = resources.getString(R.string.resp_code_10204);
                        break;
                    case "10205":
                        msg = resources.getString(R.string.resp_code_10205);
                        break;
                    case "10206":
                        msg = resources.getString(R.string.resp_code_10206);
                        break;
                    case "10207":
                        msg = resources.getString(R.string.resp_code_10207);
                        break;
                    case "10208":
                        msg = resources.getString(R.string.resp_code_10208);
                        break;
                    case "10210":
                        msg = resources.getString(R.string.resp_code_10210);
                        break;
                    case "10211":
                        msg = resources.getString(R.string.resp_code_10211);
                        break;
                    case "10212":
                        msg = resources.getString(R.string.resp_code_10212);
                        break;
                    case "10215":
                        msg = resources.getString(R.string.resp_code_10215);
                        break;
                    case "10216":
                        msg = resources.getString(R.string.resp_code_10216);
                        break;
                    case "10217":
                        msg = resources.getString(R.string.resp_code_10217);
                        break;
                    case "10218":
                        msg = resources.getString(R.string.resp_code_10218);
                        break;
                    case "10219":
                        msg = resources.getString(R.string.resp_code_10219);
                        break;
                    case "10220":
                        msg = resources.getString(R.string.resp_code_10220);
                        break;
                    case "10301":
                        msg = resources.getString(R.string.resp_code_10301);
                        break;
                    // "10501" has no resource of its own here and reuses resp_code_10302 through
                    // this fall-through. Adding a second case "10501" elsewhere in the switch
                    // would not compile, because duplicate case labels are rejected.
                    case "10302":
                    case "10501":
                        msg = resources.getString(R.string.resp_code_10302);
                        break;
                    case "10303":
                        msg = resources.getString(R.string.resp_code_10303);
                        break;
                    // Same pattern for "10314", which shares resp_code_10304 with "10304"; that is
                    // why "10314" sits here and not between "10313" and "10315".
                    case "10304":
                    case "10314":
                        msg = resources.getString(R.string.resp_code_10304);
                        break;
                    case "10305":
                        msg = resources.getString(R.string.resp_code_10305);
                        break;
                    case "10306":
                        msg = resources.getString(R.string.resp_code_10306);
                        break;
                    case "10307":
                        msg = resources.getString(R.string.resp_code_10307);
                        break;
                    case "10308":
                        msg = resources.getString(R.string.resp_code_10308);
                        break;
                    case "10309":
                        msg = resources.getString(R.string.resp_code_10309);
                        break;
                    case "10310":
                        msg = resources.getString(R.string.resp_code_10310);
                        break;
                    case "10311":
                        msg = resources.getString(R.string.resp_code_10311);
                        break;
                    case "10312":
                        msg = resources.getString(R.string.resp_code_10312);
                        break;
                    case "10313":
                        msg = resources.getString(R.string.resp_code_10313);
                        break;
                    case "10315":
                        msg = resources.getString(R.string.resp_code_10315);
                        break;
                    case "10316":
                        msg = resources.getString(R.string.resp_code_10316);
                        break;
                    case "10319":
                        msg = resources.getString(R.string.resp_code_10319);
                        break;
                    case "10320":
                        msg = resources.getString(R.string.resp_code_10320);
                        break;
                    case "10401":
                        msg = resources.getString(R.string.resp_code_10401);
                        break;
                    case "10402":
                        msg = resources.getString(R.string.resp_code_10402);
                        break;
                    case "10403":
                        msg = resources.getString(R.string.resp_code_10403);
                        break;
                    case "10404":
                        msg = resources.getString(R.string.resp_code_10404);
                        break;
                    case "10405":
                        msg = resources.getString(R.string.resp_code_10405);
                        break;
                    // The 105xx run starts at "10502" because "10501" is already handled above
                    // together with "10302".
                    case "10502":
                        msg = resources.getString(R.string.resp_code_10502);
                        break;
                    case "10503":
                        msg = resources.getString(R.string.resp_code_10503);
                        break;
                    case "10504":
                        msg = resources.getString(R.string.resp_code_10504);
                        break;
                    case "10505":
                        msg = resources.getString(R.string.resp_code_10505);
                        break;
                    case "10506":
                        msg = resources.getString(R.string.resp_code_10506);
                        break;
                    case "10507":
                        msg = resources.getString(R.string.resp_code_10507);
                        break;
                    case "10508":
                        msg = resources.getString(R.string.resp_code_10508);
                        break;
                    case "10509":
                        msg = resources.getString(R.string.resp_code_10509);
                        break;
                    case "10510":
                        msg = resources.getString(R.string.resp_code_10510);
                        break;
                    case "10511":
                        msg = resources.getString(R.string.resp_code_10511);
                        break;
                    case "10512":
                        msg = resources.getString(R.string.resp_code_10512);
                        break;
                    case "10513":
                        msg = resources.getString(R.string.resp_code_10513);
                        break;
                    case "10514":
                        msg = resources.getString(R.string.resp_code_10514);
                        break;
                    case "10515":
                        msg = resources.getString(R.string.resp_code_10515);
                        break;
                    case "10516":
                        msg = resources.getString(R.string.resp_code_10516);
                        break;
                    case "10600":
                        msg = resources.getString(R.string.resp_code_10600);
                        break;
                    case "10601":
                        msg = resources.getString(R.string.resp_code_10601);
                        break;
                    case "10602":
                        msg = resources.getString(R.string.resp_code_10602);
                        break;
                    case "10603":
                        msg = resources.getString(R.string.resp_code_10603);
                        break;
                    // Codes are matched as strings, not numbers, so the four-digit codes "4001" to
                    // "4004" can follow the five-digit ones. The order of case labels has no
                    // effect on which one matches.
                    case "4001":
                        msg = resources.getString(R.string.resp_code_4001);
                        break;
                    case "4002":
                        msg = resources.getString(R.string.resp_code_4002);
                        break;
                    case "4003":
                        msg = resources.getString(R.string.resp_code_4003);
                        break;
                    case "4004":
                        msg = resources.getString(R.string.resp_code_4004);
                        break;
                    // "105061" is a six-digit code with its own resource, separate from "10506"
                    // above. Matching is by the whole string, so neither can match the other, and
                    // "1050610" would match neither.
                    case "105061":
                        msg = resources.getString(R.string.resp_code_105061);
                        break;
                    // Every code from "20000" to "20033" has its own case and its own resource,
                    // with no gaps in that run.
                    case "20000":
                        msg = resources.getString(R.string.resp_code_20000);
                        break;
                    case "20001":
                        msg = resources.getString(R.string.resp_code_20001);
                        break;
                    case "20002":
                        msg = resources.getString(R.string.resp_code_20002);
                        break;
                    case "20003":
                        msg = resources.getString(R.string.resp_code_20003);
                        break;
                    case "20004":
                        msg = resources.getString(R.string.resp_code_20004);
                        break;
                    case "20005":
                        msg = resources.getString(R.string.resp_code_20005);
                        break;
                    case "20006":
                        msg = resources.getString(R.string.resp_code_20006);
                        break;
                    case "20007":
                        msg = resources.getString(R.string.resp_code_20007);
                        break;
                    case "20008":
                        msg = resources.getString(R.string.resp_code_20008);
                        break;
                    case "20009":
                        msg = resources.getString(R.string.resp_code_20009);
                        break;
                    case "20010":
                        msg = resources.getString(R.string.resp_code_20010);
                        break;
                    case "20011":
                        msg = resources.getString(R.string.resp_code_20011);
                        break;
                    case "20012":
                        msg = resources.getString(R.string.resp_code_20012);
                        break;
                    case "20013":
                        msg = resources.getString(R.string.resp_code_20013);
                        break;
                    case "20014":
                        msg = resources.getString(R.string.resp_code_20014);
                        break;
                    case "20015":
                        msg = resources.getString(R.string.resp_code_20015);
                        break;
                    case "20016":
                        msg = resources.getString(R.string.resp_code_20016);
                        break;
                    case "20017":
                        msg = resources.getString(R.string.resp_code_20017);
                        break;
                    case "20018":
                        msg = resources.getString(R.string.resp_code_20018);
                        break;
                    case "20019":
                        msg = resources.getString(R.string.resp_code_20019);
                        break;
                    case "20020":
                        msg = resources.getString(R.string.resp_code_20020);
                        break;
                    case "20021":
                        msg = resources.getString(R.string.resp_code_20021);
                        break;
                    case "20022":
                        msg = resources.getString(R.string.resp_code_20022);
                        break;
                    case "20023":
                        msg = resources.getString(R.string.resp_code_20023);
                        break;
                    case "20024":
                        msg = resources.getString(R.string.resp_code_20024);
                        break;
                    case "20025":
                        msg = resources.getString(R.string.resp_code_20025);
                        break;
                    case "20026":
                        msg = resources.getString(R.string.resp_code_20026);
                        break;
                    case "20027":
                        msg = resources.getString(R.string.resp_code_20027);
                        break;
                    case "20028":
                        msg = resources.getString(R.string.resp_code_20028);
                        break;
                    case "20029":
                        msg = resources.getString(R.string.resp_code_20029);
                        break;
                    case "20030":
                        msg = resources.getString(R.string.resp_code_20030);
                        break;
                    case "20031":
                        msg = resources.getString(R.string.resp_code_20031);
                        break;
                    case "20032":
                        msg = resources.getString(R.string.resp_code_20032);
                        break;
                    case "20033":
                        msg = resources.getString(R.string.resp_code_20033);
                        break;
                    // "29999" is the only code starting with 2 outside the "20000" to "20033" run,
                    // so a code like "20034" still falls to default.
                    case "29999":
                        msg = resources.getString(R.string.resp_code_29999);
                        break;
                    // Unknown codes leave msg as "" with no logging or fallback text. Callers that
                    // need a visible message must supply their own when the result is empty.
                    default:
                        break;
                }
            }
        }catch (Exception e) {

        }
        // Reached both after a normal pass through the switch and after the empty catch block
        // above. That block discards any exception, such as NullPointerException from getResource
        // or Resources.NotFoundException from getString, so this method never throws to its
        // caller.
        return msg;
    }

}
