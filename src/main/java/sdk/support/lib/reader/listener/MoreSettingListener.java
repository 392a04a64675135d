package sdk.support.lib.reader.listener;

/**
 * The rows and the dismissal of the click-read settings popup.
 */
public interface MoreSettingListener {
    void onApply();

    void onClose();

    void onReset();
}
