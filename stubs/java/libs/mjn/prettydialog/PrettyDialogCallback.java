// Stand-in for the PrettyDialog library (not served by any registry): the click callback of its
// icon and buttons.
package libs.mjn.prettydialog;

public interface PrettyDialogCallback {
    void onClick();
}
