/*
 * Forwards a string to a method named verifyVpa, looked up by reflection on a field of a freshly
 * built wrapper object. The call and every failure are logged, and nothing is thrown to the
 * caller.
 */
package com.payu.custombrowser;

public class PackageListDialogFragment {
    public void verifyVpa(String str) {
        com.payu.custombrowser.wrapper.b _browserWrapper = new com.payu.custombrowser.wrapper.b();
        try {
            com.payu.custombrowser.util.e.b("Class Name: " + com.payu.custombrowser.wrapper.b.class.getCanonicalName() + "verifyVpa called with Hash" + str);
            // The singleton's callback is copied only when it is set, so a null one leaves the
            // wrapper's own value in place.
            if (com.payu.custombrowser.bean.b.SINGLETON.getPayuCustomBrowserCallback() != null) {
                _browserWrapper.a = com.payu.custombrowser.bean.b.SINGLETON.getPayuCustomBrowserCallback();
            }
            // a() runs only while that field is still null, because the reflective call below
            // needs a non-null target.
            if (_browserWrapper.b_3 == null) {
                _browserWrapper.a();
            }
            // A missing method surfaces as NoSuchMethodException. An exception thrown inside
            // verifyVpa arrives wrapped in InvocationTargetException, whose own message is often
            // null, which is why the catch logs the cause separately.
            _browserWrapper.b_3.getClass().getMethod("verifyVpa", new Class[]{String.class}).invoke(_browserWrapper.b_3, new Object[]{str});
        } catch (Exception e) {
            StringBuilder exceptionMessage = new StringBuilder();
            exceptionMessage.append("Class Name: ");
            exceptionMessage.append(com.payu.custombrowser.wrapper.b.class.getCanonicalName());
            exceptionMessage.append("Exception make payment ");
            exceptionMessage.append(e.getMessage());
            com.payu.custombrowser.util.e.b(exceptionMessage.toString());
            StringBuilder causeMessage = new StringBuilder();
            causeMessage.append("Class Name: ");
            causeMessage.append(com.payu.custombrowser.wrapper.b.class.getCanonicalName());
            causeMessage.append("Cause make payment ");
            causeMessage.append(e.getCause());
            com.payu.custombrowser.util.e.b(causeMessage.toString());
            e.printStackTrace();
        }
    }
}
