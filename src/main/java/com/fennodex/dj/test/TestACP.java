/*
 * Runs a manual check of two remote services. First it POSTs a URL-encoded login form over plain
 * HTTP and prints the raw response. Then it asks DJServiceFactory for a credit card service and a
 * token service, and fills an ACPToken with fixed test values. It calls isAlive on the first
 * service and getACPToken on the second, printing each result. Login failures are only printed, so
 * the service calls always run afterwards.
 */
package com.fennodex.dj.test;

import WebContent.wsdl.com.dowjones.util.CC.CreditCardService.CreditCardService;

import com.dowjones.util.acp.ACPToken;
import com.fennodex.dj.DJServiceFactory;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.rmi.RemoteException;

import wsdl.com.dowjones.util.acp.ACPTokenService.ACPTokenService;

public class TestACP {

    static String ACPURL = "https://paygate.example/acp/servlet/rpcrouter";
    static String DJCPURL = "http://172.26.85.208/cc/servlet/rpcrouter";

    public static void main(String[] args) {

        // The login request runs before the factory creates any service, and any failure is
        // swallowed inside the helper.
        initDJLoginConnection();

        // Either getter may return null. Each service is null-checked on its own, so a missing one
        // does not block the call on the other.
        DJServiceFactory factory = DJServiceFactory.instance();
        CreditCardService DJService = factory.getCreditCardService();
        ACPTokenService service = factory.getACPService();
        // Every token field is a String, including the retry count "3" and the flag "true".
        ACPToken objACPtoken = new ACPToken();
        objACPtoken.setConsumerID("ADBASE");
        objACPtoken.setActionType("add");
        objACPtoken.setCustomerID("1234");
        objACPtoken.setTransactionID("abc");
        objACPtoken.setErrorRetry("3");
        objACPtoken.setVerify("true");
        objACPtoken.setReturnURL("http://localhost:8080/webbase/en/std/jsp/webbasemain.do");

        // Both remote calls share one try, so a RemoteException from isAlive skips the token
        // request.
        try {
            if (DJService == null) {
                System.out.println("DJService could not be established!!!");
            } else {
                String isAlive = DJService.isAlive();
                System.out.println("IsAlive: " + isAlive);
            }
            if (service == null) {
                System.out.println("ACPService could not be established!!!");
            } else {
                String result = service.getACPToken(objACPtoken);
                System.out.println("getToken: " + result);
            }

        } catch (RemoteException ex) {
            // Only a banner is printed; the exception's message and stack trace are discarded.
            System.out.println("***************            Axis exception           **************");
        }
    }

    /**
     * Builds an application/x-www-form-urlencoded body, sends it, and echoes the response line by
     * line.
     */
    private static void initDJLoginConnection() {
        try {
            // Construct data
            String data = URLEncoder.encode("t_Username", "UTF-8") + "=" + URLEncoder.encode("testuser", "UTF-8");
            // Names and values are encoded separately so that the joining "=" and "&" stay literal
            // separators.
            data += "&" + URLEncoder.encode("t_Password", "UTF-8") + "=" + URLEncoder.encode("CHANGE_ME", "UTF-8");
            // This value is appended as is, without passing through URLEncoder.
            data += "&" + URLEncoder.encode("__VIEWSTATE", "UTF-8") + "="
                    + "dDwtMjExMjk2ODE4Nzt0PHA8bDxmYWlsX3VybDtjS2V5O3Bhc3N0aHJ1O2NyZWRlbnRpYWxzTmVlZGVkO3JlZGlyZWN0X3VybDt1c2VybmFtZTtsb2dpbk1ldGhvZDtwYXJhbXM7dG9rZW47PjtsPFxlO0NLV29PNlFOckUySnRGODZ4bTJ1YVE9PTtcZTtcZTtodHRwOi8vbG9naW4uZG93am9uZXMubmV0L2RqbmV0L3JlZGlyLmFzcDtcZTtQQVNTV09SRDtNVGMyTkRrek56QmVSck1oQk02Sm5jRUNjU0k1WkZJaDQ0Ui9vTTV5VGwySEpqbTNVVGN4SXl4NDIvWDJWWHg4aE5qNUVIbWNSMENyc3hpTldDSVRwRFBLMlR3TFNzZDZJa0lMdGd5Vld0VXpQQmYvbllURDhNZ0FIMmVldGZSeXRjdkgwbndpZ2kwd3JrOTA1MXNKVngwUmZhZTdsSzNlO1xlOz4+O2w8aTwxPjs+O2w8dDxwPGw8YmdDb2xvcjs+O2w8I2ZmZmZmZjs+PjtsPGk8MT47PjtsPHQ8O2w8aTwxPjtpPDU+Oz47bDx0PHA8cDxsPEltYWdlVXJsO1Zpc2libGU7PjtsPERKTmV0dy5qcGc7bzx0Pjs+Pjs+Ozs+O3Q8cDxwPGw8VmlzaWJsZTs+O2w8bzx0Pjs+Pjs+O2w8aTw5Pjs+O2w8dDxwPHA8bDxUb29sVGlwOz47bDxCeSBjaGVja2luZyB0aGlzIGJveCwgdGhlIHN5c3RlbSB3aWxsIHJlbWVtYmVyIHdobyB5b3UgYXJlIGV2ZW4gYWZ0ZXIgeW91IGNsb3NlIHlvdXIgYnJvd3Nlci47Pj47Pjs7Pjs+Pjs+Pjs+Pjs+PjtsPGNfU2F2ZVBhc3N3b3JkOz4+";

            // The params value already contains percent escapes such as %2f and %2b, so it is not
            // encoded again.
            data += "&params=MTc2NDkzNjlAmi%2flkR0oKoY2%2fV7TlUdFC0%2fNZryJq6YzcCF%2b8hLe3d%2fvXaIOXBzAs9BbstOHMCCBBYJgRP81cNqfH9SpiO7qQ5n7NZi3b9jk3VOX0O1hoMJAMX6a9V25%2bwIVrZlPw2XsJnbBsbQpPa4ZIcGIf8j1";

            // Open the connection
            System.setProperty("javax.net.debug", "all");
            URL url = new URL("http://paygate.example/GetAcpToken.aspx");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Enabling output lets getOutputStream be used, and HttpURLConnection then sends a
            // POST instead of the default GET.
            conn.setDoOutput(true);
            conn.connect();

            // Send data as the POSTed form
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
            wr.write(data);
            // Closing the writer flushes the body; this must happen before getInputStream, which
            // completes the request and reads the reply.
            wr.close();

            // Get the response
            BufferedReader rd = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            // readLine returns null at the end of the stream. The reader decodes with the platform
            // default charset.
            while ((line = rd.readLine()) != null) {
                System.out.println(line);//just prints the response source...
            }
            rd.close();
        } catch (Exception e) {
            // Encoding, connection and HTTP-error IOExceptions all land here, and the method still
            // returns normally.
            e.printStackTrace();
        }
    }
}
