/*
 * Lazily creates and caches the client stubs for the credit card service and the ACP token
 * service, from settings read once when the shared instance is built. readSettings fills the URLs,
 * the store paths and the translator. The init methods then install SSL system properties and
 * build stubs from those values. getCreditCardService checks the cached stub with isAlive on every
 * call and rebuilds it when the check fails. The ACP stub is built once and then reused without
 * any check. When a connection cannot be made, the getters return null rather than throwing, so
 * callers must check for null.
 */
package com.fennodex.dj;

import WebContent.wsdl.com.dowjones.util.CC.CreditCardService.CreditCardService;
import WebContent.wsdl.com.dowjones.util.CC.CreditCardServiceService.CreditCardServiceServiceLocator;

import com.fennodex.po.exception.MactiveDbException;
import com.fennodex.po.shared.ext.ShAppSettings;
import com.fennodex.po.util.ExternalSystemStringTranslator;
import com.sun.net.ssl.internal.ssl.Provider;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.security.Security;

import javax.xml.rpc.ServiceException;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

import wsdl.com.dowjones.util.acp.ACPTokenService.ACPTokenService;
import wsdl.com.dowjones.util.acp.ACPTokenServiceService.ACPTokenServiceServiceLocator;

public class DJServiceFactory{
	/**
	 * The single shared instance, created on the first call to either instance method and never
	 * replaced afterwards.
	 */
	private static DJServiceFactory _instance = null;
	private CreditCardService _DJCPservice = null;
	private ACPTokenService _ACPService = null;
	private Logger _theLogger = LogManager.getLogger(DJServiceFactory.class);
	private String _DJCCPServiceURL = null;
	private String _ACPServiceURL = null;
	private String _ACPPostURL = null;
	private ExternalSystemStringTranslator _translator = null;
	private String _consumerId = null;
	/**
	 * The store fields start as "" rather than null, so the length checks in initDJCCPService skip
	 * them until readSettings assigns values.
	 */
	private String _trustStore = "";
	private String _trustStorePassword = "";
	private String _keyStore = "";
	private String _keyPassword = "";
	private String _keyStoreType = "";
	/**
	 * Static so that instance(boolean) can set it before the constructor runs; readSettings and
	 * the logging branches read it.
	 */
	private static boolean _test = false;

	/**
	 * Protected, and it runs readSettings exactly once, so the settings are frozen for the life of
	 * the instance.
	 */
	protected DJServiceFactory() {
		readSettings();
	}

	/**
	 * Synchronized so that two threads racing on the first call cannot each build an instance and
	 * run readSettings twice.
	 */
	public static synchronized DJServiceFactory instance() {
		if (null == _instance) {
			_instance = new DJServiceFactory();
		}
		return _instance;
	}
	
	//for testing
	public static synchronized DJServiceFactory instance(boolean test) {
		// The test flag takes effect only when no instance exists yet; once any instance has been
		// created, the argument is ignored.
		if (null == _instance) {
			_test = test;
			_instance = new DJServiceFactory();
		}
		return _instance;
	}

	/**
	 * Runs on every call: a cached stub that fails verifyDJCPService is dropped and rebuilt. If
	 * initDJCCPService fails, the stub is forced to null, so callers get null and never a stub
	 * that failed its probe.
	 */
	public CreditCardService getCreditCardService() {
		if (_test){
			System.out.println("CreditCardService entered");
		} else {
			_theLogger.debug("CreditCardService entered");
		}
		if (_DJCPservice != null){
			if (!verifyDJCPService()){
				_DJCPservice = null;
			}
		}
		if (_DJCPservice == null) {
			if (!initDJCCPService()) {
				// Needed because initDJCCPService leaves the newly built stub assigned when
				// isAlive answers something other than "success", and this line discards it.
				_DJCPservice = null;
				if (_test){
					System.out.println("Connection Failed: " + _DJCCPServiceURL);
				} else {
					_theLogger.error("Connection Failed: " + _DJCCPServiceURL);
				}
			}
		}
		return _DJCPservice;
	}
	
	/**
	 * Unlike the credit card getter, this runs no health check. Once a stub has been built it is
	 * returned as it is, and a retry happens only when an earlier init left it null.
	 */
	public ACPTokenService getACPService() {
		if (_test){
			System.out.println("ACPTokenService entered");
		} else {
			_theLogger.debug("ACPTokenService entered");
		}
		if (_ACPService == null) {
			if (!initACPService()) {
				_ACPService = null;
				_theLogger.error("Connection Failed: " + _ACPServiceURL);
				if (_test){
					System.out.println("Connection Failed: " + _ACPServiceURL);
				}
			}
		}
		return _ACPService;
	}

	/**
	 * Returns false at once when no service URL was configured. Otherwise it sets JVM-wide SSL
	 * system properties, which affect every SSL connection in the process, then builds the stub
	 * and probes it with isAlive.
	 */
	private synchronized boolean initDJCCPService() {
		boolean bSuccess = true;
		if (_DJCCPServiceURL == null){
			bSuccess = false;
		} else {
			try {
				//IF KEYSTORE AND TRUSTSTORE POPULATED, THEN USE THEM
				if (_trustStore != null && _trustStore.length() > 0){
					System.setProperty("javax.net.ssl.trustStore", _trustStore);
					if (_test){
						System.out.println("Trust Store Path: " + _trustStore);
					} else {
						_theLogger.debug("Trust Store Path: " + _trustStore);
					}
				}
				if (_trustStorePassword != null && _trustStorePassword.length() > 0){
					System.setProperty("javax.net.ssl.trustStorePassword", _trustStorePassword);
					if (_test){
						System.out.println("Trust Store Password read");
					} else {
						_theLogger.debug("Trust Store Password read");
					}
				}
				if (_keyStoreType != null && _keyStoreType.length() > 0){
					System.setProperty("javax.net.ssl.keyStoreType", _keyStoreType);
					if (_test){
						System.out.println("Key Store type: " + _keyStoreType);
					} else {
						_theLogger.debug("Key Store type: " + _keyStoreType);
					}
				}
				if (_keyStore != null && _keyStore.length() > 0){
					System.setProperty("javax.net.ssl.keyStore", _keyStore);
					if (_test){
						System.out.println("Key Store Path: " + _keyStore);
					} else {
						_theLogger.debug("Key Store Path: " + _keyStore);
					}
				}
				if (_keyPassword != null && _keyPassword.length() > 0){
					System.setProperty("javax.net.ssl.keyStorePassword", _keyPassword);
					if (_test){
						System.out.println("Key Store Password read");
					} else {
						_theLogger.debug("Key Store Password read");
					}
				}
				System.setProperty("java.protocol.handler.pkgs", "com.sun.net.ssl.internal.www.protocol");
				// Security.addProvider returns -1 and adds nothing when a provider of the same
				// name is already installed, so repeated reconnects do not stack providers.
				Security.addProvider(new Provider());
				
				CreditCardServiceServiceLocator locator = new CreditCardServiceServiceLocator();
				_theLogger.debug("DJCCP Service URL = " + _DJCCPServiceURL);
				_DJCPservice = locator.getCreditCardServicePort(new URL(_DJCCPServiceURL));
				// Success depends on the reply text: "SUCCESS" passes, but any other word yields
				// false while the stub stays assigned.
				bSuccess = _DJCPservice.isAlive().equalsIgnoreCase("success");
			} catch (MalformedURLException ex) {
				_theLogger.debug("MalformedURLException caught");
				bSuccess = false;
				_DJCPservice = null;
				if (_test){
					System.out.println(ex.getMessage());
				} else {
					_theLogger.error(ex.getMessage());
				}
			} catch (RemoteException ex) {
				_theLogger.debug("RemoteException caught");
				bSuccess = false;
				_DJCPservice = null;
				if (_test){
					System.out.println(ex.getMessage());
				} else {
					_theLogger.error(ex.getMessage());
				}
			} catch (ServiceException ex) {
				_theLogger.debug("ServiceException caught");
				bSuccess = false;
				_DJCPservice = null;
				if (_test){
					System.out.println(ex.getMessage());
				} else {
					_theLogger.error(ex.getMessage());
				}
			}
		}
		return bSuccess;
	}

	/**
	 * Only a RemoteException clears the field here. A reply other than "success" just returns
	 * false and leaves the clearing to getCreditCardService.
	 */
	private synchronized boolean verifyDJCPService() {
		boolean bSuccess = true;
		try {
			bSuccess = _DJCPservice.isAlive().equalsIgnoreCase("success");
		} catch (RemoteException ex) {
			bSuccess = false;
			_DJCPservice = null;
			if (_test){
				System.out.println("Existing Service connection failed. Re-connection triggered!!!");
			} else {
				_theLogger.warn("Existing Service connection failed. Re-connection triggered!!!");
			}
		}

		return bSuccess;
	}

	/**
	 * Success means only that the locator produced a stub. No liveness call is made, so an
	 * unreachable ACP endpoint is not detected here.
	 */
	private synchronized boolean initACPService() {
		boolean bSuccess = true;
		if (_ACPServiceURL == null){
			bSuccess = false;
		} else {
			try {
				if (_test){
					System.setProperty("javax.net.debug","all");
				}
				ACPTokenServiceServiceLocator locator = new ACPTokenServiceServiceLocator();
				_theLogger.debug("ACP Service URL = " + _ACPServiceURL);
				// The endpoint must be set on the locator before getACPTokenServicePort, because
				// that no-argument call uses the locator's stored address.
				locator.setACPTokenServicePortEndpointAddress(_ACPServiceURL);
	
				_ACPService = locator.getACPTokenServicePort();
			} catch (ServiceException ex) {
				bSuccess = false;
				_ACPService = null;
				if (_test){
					System.out.println(ex.getMessage());
				} else {
					_theLogger.error(ex.getMessage());
				}
			}
		}
		return bSuccess;
	}

	/**
	 * In test mode it fills fixed store paths and URLs and leaves _keyStoreType empty. Otherwise
	 * it reads the application settings in two independent try blocks, so a failure in the first
	 * does not stop the store settings from loading.
	 */
	private void readSettings() {
		if (_test) {
			System.out.println("readSettings() entered");
		}
		else {
			_theLogger.debug("readSettings() entered");
		}
		//For Testing
		if (_test) {
			System.out.println("Test settings being set");
			_trustStore = "c:\\certs\\DJCCCP\\appserver.jks";
			_trustStorePassword = "<TRUSTSTORE_PASSWORD>";
			_keyStore = "c:\\certs\\DJCCCP\\appserver.jks";
			_keyPassword = "<KEYSTORE_PASSWORD>";
			_DJCCPServiceURL = "https://ccp.example/cc/servlet/rpcrouter";
			_ACPServiceURL = "http://172.26.85.208/acp/servlet/rpcrouter";
		} else {
			try {
				// The reads run in order, and an exception stops the rest. For example, a bad
				// ExternalSystem value leaves the URLs and consumer ID set but _translator null.
				_DJCCPServiceURL = ShAppSettings.getAppSettingByApp(176, "ServiceAddr");
				_ACPServiceURL = ShAppSettings.getAppSettingByApp(176, "ACPServiceAddr");
				_ACPPostURL = ShAppSettings.getAppSettingByApp(176, "ACPPostAddr");
				_consumerId = ShAppSettings.getAppSettingByApp(176, "ConsumerId");
				String extSystem = ShAppSettings.getAppSettingByApp(176, "ExternalSystem");
				// A missing or non-numeric value throws NumberFormatException, which the catch below
				// handles like a database error.
				int systemID = new Integer(extSystem);
				_translator = new ExternalSystemStringTranslator(systemID);
				
				String testMode = ShAppSettings.getAppSettingByApp(176, "TestMode");
				// With TestMode "true", ignoring case, the URLs just read are replaced by
				// localhost mock endpoints; _consumerId and _translator keep their configured
				// values.
				if (testMode != null && testMode.equalsIgnoreCase("true")) {
					_DJCCPServiceURL = "http://localhost:5555/MockService";
					_ACPServiceURL = "http://localhost:5556/ACPMockService";
					_ACPPostURL = "http://localhost:8080/DJTest.html";
				}
				
				_theLogger.debug("ServiceAddr: " + _DJCCPServiceURL);
				_theLogger.debug("ACPServiceAddr: " + _ACPServiceURL);
				_theLogger.debug("ACPPostAddr: " + _ACPPostURL);
				_theLogger.debug("ConsumerId: " + _consumerId);
				_theLogger.debug("ExternalSystem: " + extSystem);
				_theLogger.debug("TestMode: " + testMode);
			} catch (MactiveDbException | NumberFormatException ex) {
				_theLogger.error("Error with ACP configuration");
				if (_test){
					System.out.println(ex.getMessage());
				} else {
					_theLogger.error(ex.getMessage());
				}
			}
			try {
				_trustStore = ShAppSettings.getAppSettingByApp(176, "TTrustStore");
				_trustStorePassword = ShAppSettings.getAppSettingByApp(176, "TTrustStorePassword");
				_keyStore = ShAppSettings.getAppSettingByApp(176, "TKeyStore");
				_keyPassword = ShAppSettings.getAppSettingByApp(176, "TKeyPassword");
				_keyStoreType = ShAppSettings.getAppSettingByApp(176, "TKeyStoreType");
				
				_theLogger.debug("TTrustStore: " + _trustStore);
				_theLogger.debug("TKeyStore: " + _keyStore);
				_theLogger.debug("TKeyStoreType: " + _keyStoreType);
			} catch (Exception ex){
				// Any failure here blanks all five store values to "", so initDJCCPService then
				// sets none of the SSL properties.
				_theLogger.error("Error reading settings, clearing keyStore variables");
				if (_test){
					System.out.println(ex.getMessage());
				} else {
					_theLogger.error(ex.getMessage());
				}
				_keyStore = "";
				_keyPassword = "";
				_keyStoreType = "";
				_trustStore = "";
				_trustStorePassword = "";
			}
		}
	}
	
	/**
	 * Each of these getters returns the value readSettings stored, which may be null if that
	 * setting failed to load.
	 */
	public String get_ACPPostURL() {
		return _ACPPostURL;
	}

	public String get_consumerId() {
		return _consumerId;
	}

	public ExternalSystemStringTranslator get_translator() {
		return _translator;
	}
}
