/*
 * Declares the remote operations of the credit card service as a java.rmi.Remote interface, so
 * every call can fail with RemoteException. Callers get an implementation through
 * CreditCardServiceService.getCreditCardServicePort, and DJServiceFactory uses isAlive as its
 * health probe: a connection is kept only while isAlive returns "success", compared ignoring case.
 * Most operations take positional String arguments and return a String, while the
 * transaction-style operations return TranReturn. Five operations take a single TranRequest
 * instead of positional values: cardTransaction, getTransactionInfo,
 * cardTransactionWithCardObjects, pendingQuery and pendingUpdate.
 */
package WebContent.wsdl.com.dowjones.util.CC.CreditCardService;

import com.dowjones.util.CC.AllCardInfo;
import com.dowjones.util.CC.TranRequest;
import com.dowjones.util.CC.TranReturn;

/**
 * CreditCard Service
 */
public interface CreditCardService extends java.rmi.Remote {
    /**
     * Takes four Strings and returns a String, the same signature shape as getCustomerActivity.
     */
    public java.lang.String getCardActivity(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3) throws java.rmi.RemoteException;
    public java.lang.String modifyCard(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7, java.lang.String arg8, java.lang.String arg9, java.lang.String arg10, java.lang.String arg11, java.lang.String arg12) throws java.rmi.RemoteException;
    /**
     * Arguments are positional: six Strings, three floats (arg6 to arg8), six more Strings, an int
     * at arg15 and a final String, so a caller must keep this exact order.
     * cardTransactionWithOrder declares the identical parameter list.
     */
    public TranReturn cardTransactionWithToken(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, float arg6, float arg7, float arg8, java.lang.String arg9, java.lang.String arg10, java.lang.String arg11, java.lang.String arg12, java.lang.String arg13, java.lang.String arg14, int arg15, java.lang.String arg16) throws java.rmi.RemoteException;
    public java.lang.String getCardTypes(java.lang.String arg0) throws java.rmi.RemoteException;
    public java.lang.String deriveCardType(java.lang.String arg0) throws java.rmi.RemoteException;
    public java.lang.String addCardWithAddress(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7, java.lang.String arg8, java.lang.String arg9, java.lang.String arg10, java.lang.String arg11) throws java.rmi.RemoteException;
    /**
     * The request-object counterpart of the positional transaction calls; all its inputs travel in
     * one TranRequest.
     */
    public TranReturn cardTransaction(TranRequest arg0) throws java.rmi.RemoteException;
    public java.lang.String deleteCard(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) throws java.rmi.RemoteException;

    /**
     * service ready - "success"
     */
    public java.lang.String isAlive() throws java.rmi.RemoteException;
    /**
     * Shares the TranRequest-in, TranReturn-out signature with cardTransaction, pendingQuery,
     * pendingUpdate and cardTransactionWithCardObjects.
     */
    public TranReturn getTransactionInfo(TranRequest arg0) throws java.rmi.RemoteException;
    public TranReturn cardTransactionWithCardObjects(TranRequest arg0) throws java.rmi.RemoteException;
    /**
     * The longest signature here: fifteen leading Strings (arg0 to arg14), then the same tail that
     * cardTransactionWithToken uses, that is three floats, six Strings, an int at arg24 and a last
     * String at arg25.
     */
    public TranReturn cardTransactionWithCard(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7, java.lang.String arg8, java.lang.String arg9, java.lang.String arg10, java.lang.String arg11, java.lang.String arg12, java.lang.String arg13, java.lang.String arg14, float arg15, float arg16, float arg17, java.lang.String arg18, java.lang.String arg19, java.lang.String arg20, java.lang.String arg21, java.lang.String arg22, java.lang.String arg23, int arg24, java.lang.String arg25) throws java.rmi.RemoteException;
    public TranReturn pendingQuery(TranRequest arg0) throws java.rmi.RemoteException;
    public java.lang.String addCustomer(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3) throws java.rmi.RemoteException;
    public java.lang.String getCustomerCards(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) throws java.rmi.RemoteException;
    /**
     * The only operation that returns the structured AllCardInfo type rather than a String or
     * TranReturn.
     */
    public AllCardInfo getCardInfo(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) throws java.rmi.RemoteException;
    public java.lang.String deleteCustomer(java.lang.String arg0, java.lang.String arg1) throws java.rmi.RemoteException;
    public java.lang.String getCustomerActivity(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3) throws java.rmi.RemoteException;
    public TranReturn pendingUpdate(TranRequest arg0) throws java.rmi.RemoteException;
    /**
     * Has the same seventeen-parameter layout as cardTransactionWithToken, with the floats at arg6
     * to arg8 and the int at arg15.
     */
    public TranReturn cardTransactionWithOrder(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, float arg6, float arg7, float arg8, java.lang.String arg9, java.lang.String arg10, java.lang.String arg11, java.lang.String arg12, java.lang.String arg13, java.lang.String arg14, int arg15, java.lang.String arg16) throws java.rmi.RemoteException;
}
