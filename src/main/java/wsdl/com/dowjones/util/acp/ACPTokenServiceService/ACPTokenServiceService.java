/*
 * Declares a JAX-RPC service that returns the endpoint address and creates ACPTokenService stubs,
 * either for the default port or for a given URL.
 */
package wsdl.com.dowjones.util.acp.ACPTokenServiceService;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import wsdl.com.dowjones.util.acp.ACPTokenService.ACPTokenService;

public interface ACPTokenServiceService extends Service {
    public String getACPTokenServicePortAddress();
    public ACPTokenService getACPTokenServicePort() throws ServiceException;
    public ACPTokenService getACPTokenServicePort(URL portAddress) throws ServiceException;
}
