// Stand-in for the SpinnerDialog library (in.galaxyofandroid:spinerdialog, not served by any
// registry): called with the picked item and its position in the list the dialog was made with.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
