/*
 * Limits password fields to the characters in AcceptedChars.CHARS, because NumberKeyListener drops
 * any other typed character, and reports a text-password input type to the keyboard.
 */
package app.security.encrypt;

import android.text.InputType;
import android.text.method.NumberKeyListener;

//控制密码输入类型和字符的类
class PasswordCharsKeyListener extends NumberKeyListener {
    final PdfEncryptHelper controller;

    PasswordCharsKeyListener(PdfEncryptHelper controller)
    {
        this.controller = controller;
    }

    //控件特性，输入类型，这里只允许密码
    @Override
    public int getInputType() {
        return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }

    //允许输入的字符
    @Override
    protected char[] getAcceptedChars() {
        return AcceptedChars.CHARS;
    }
}
