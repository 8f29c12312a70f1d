/*
 * Supplies a DataSet selected by an integer key.
 */
package melrirex.asiri.com.scienceanimpro;

public interface DataSetProvider {
    DataSet getDataSet(int i);
}
