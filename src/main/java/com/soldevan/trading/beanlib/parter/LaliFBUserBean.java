package com.soldevan.trading.beanlib.parter;

import android.net.Uri;

/**
 * The Facebook user that a sign-in returns: picture, name, id, e-mail and the granted
 * permissions.
 */
public class LaliFBUserBean {
    private Uri picture;
    private String name;
    private String id;
    private String email;
    private String permissions;

    public LaliFBUserBean(Uri picture, String name, String id, String email, String permissions) {
        this.picture = picture;
        this.name = name;
        this.id = id;
        this.email = email;
        this.permissions = permissions;
    }

    public Uri getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
