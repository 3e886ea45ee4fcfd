/*
 * Holds a saved number's text and its reading index. Both are set once in the constructor and only
 * getters follow, so neither changes afterwards.
 */
package prisabex.biz.khmervehiclenumberhoroscope;

/**
 * One saved number, as typed, and the index of its reading in resultlists and resultlistsEn.
 */
public class clsItem {

    private String telNumber;
    private int result;

    public clsItem(String telNumber, int result) {
        this.telNumber = telNumber;
        this.result = result;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public int getResult() {
        return result;
    }
}
