-- Stand-in rows of app 176 for a local run: TestMode true points the factory at the local stand-ins.
INSERT INTO APP_SETTINGS (APP_ID, SETTING_NAME, SETTING_VALUE) VALUES
    (176, 'ServiceAddr', 'http://localhost:5555/MockService'),
    (176, 'ACPServiceAddr', 'http://localhost:5556/ACPMockService'),
    (176, 'ACPPostAddr', 'http://localhost:8080/GetAcpToken.aspx'),
    (176, 'ConsumerId', 'ADBASE'),
    (176, 'ExternalSystem', '1'),
    (176, 'TestMode', 'true');
