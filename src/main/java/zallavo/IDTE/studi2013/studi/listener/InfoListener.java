/*
 * Receiver that reports a string id and accepts a T value.
 */
package zallavo.IDTE.studi2013.studi.listener;

public interface InfoListener<T> {
	
	public String getId();
	public void setInfo(T t);

}
