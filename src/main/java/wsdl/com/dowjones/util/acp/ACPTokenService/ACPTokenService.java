/*
 * Declares the remote token operations: building a token string from an ACPToken and releasing a
 * token by consumer ID.
 */
package wsdl.com.dowjones.util.acp.ACPTokenService;

import com.dowjones.util.acp.ACPToken;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ACPTokenService extends Remote {
	public ACPToken releaseACPToken(String objConsumerID) throws RemoteException;

	public String getACPToken( ACPToken objACPToken ) throws RemoteException;
	
}
