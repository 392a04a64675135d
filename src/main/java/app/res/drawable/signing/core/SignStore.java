package app.res.drawable.signing.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signer's certificate: the path of its PKCS#12 file and the file's password, kept in the
 * app's preferences, so every store of one app holds the same certificate.
 */
public class SignStore {
    private final SharedPreferences prefs;

    public SignStore(Context context) {
        prefs = context.getSharedPreferences("sign_store", Context.MODE_PRIVATE);
    }

    public void setCertificate(String path, String password) {
        prefs.edit().putString("cert_path", path).putString("cert_password", password).apply();
    }

    public String getCertPath() {
        return prefs.getString("cert_path", null);
    }

    public String getPassword() {
        return prefs.getString("cert_password", "");
    }
}
