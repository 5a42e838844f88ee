#!/bin/sh
# news API stand-in: starts NewsApiServer in the background on port 443 (run from anywhere) and waits until it answers.
cd "$(dirname "$0")/../.." || exit 1
answers() { curl -s --cacert stubs/newsapi/server.pem --resolve api-en.news.example:443:127.0.0.1 -o /dev/null https://api-en.news.example/v1/en/API_KEY/secret-key/; }
answers && exit 0
mkdir -p target/newsapi-state && { nohup java stubs/newsapi/NewsApiServer.java 443 stubs/newsapi/data stubs/newsapi/server.p12 >target/newsapi-state/server.log 2>&1 & echo $! >target/newsapi-state/server.pid; }
for i in $(seq 60); do answers && exit 0; sleep 1; done
echo "news API stand-in did not answer; see target/newsapi-state/server.log" >&2; exit 1
